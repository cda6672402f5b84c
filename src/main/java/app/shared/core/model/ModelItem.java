package app.shared.core.model;

/**
 * A model item as StringHelper.itemToString prints it; the code reads no member of it.
 */
public class ModelItem {
}
