package providers;

import dagger.internal.LazyClassKeyMap;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Map keyed by class, built from a map keyed by class name; the classes are loaded only when a
 * key is read, as with Dagger's LazyClassKeyMap.
 */
public final class ClassNameKeyMap<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> delegate;

    public ClassNameKeyMap(Map<String, V> classNameMap) {
        this.delegate = LazyClassKeyMap.of(classNameMap);
    }

    @Override
    public V get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return delegate.entrySet();
    }
}
