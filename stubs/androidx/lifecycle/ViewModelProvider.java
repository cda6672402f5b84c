// Stand-in for androidx.lifecycle.ViewModelProvider: one model of each class per scope (a
// fragment or an activity), made on first request.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProvider {

    /**
     * A recreated scope object gets new models here; AndroidX keeps them across configuration
     * changes.
     */
    private static final Map<Object, Map<Class<?>, Object>> stores = new WeakHashMap<>();

    private final Object scope;

    public ViewModelProvider(Object scope) {
        this.scope = scope;
    }

    public <T extends ViewModel> T get(Class<T> type) {
        Map<Class<?>, Object> store = stores.computeIfAbsent(scope, k -> new HashMap<>());
        Object model = store.get(type);
        if (model == null) {
            try {
                model = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type, e);
            }
            store.put(type, model);
        }
        return type.cast(model);
    }
}
