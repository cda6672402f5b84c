// Stand-in for the navigation library's Openable: a layout that can open.
package androidx.customview.widget;

public interface Openable {
    /**
     * Lacks the library's isOpen and close.
     */
    void open();
}
