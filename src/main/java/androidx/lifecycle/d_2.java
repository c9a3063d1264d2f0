// The cache of the @OnLifecycleEvent callbacks of observer classes (lifecycle's ClassesInfoCache,
// which the library keeps to its package), as the compiled code names it: ui.lifecycle.ObserverWrapper
// reads the callbacks of an observer's class from it.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The callbacks of each observer class, read once per class. */
public final class d_2 {

    /** The shared cache. */
    public static final d_2 c = new d_2();

    /** The callbacks read so far, by observer class. */
    public final Map<Class<?>, b_2> a = new ConcurrentHashMap<>();

    /**
     * Reads the callbacks of {@code klass} (the library reads its declared methods itself, so
     * {@code declaredMethods} may be null) and keeps them for later calls.
     */
    public b_2 a(Class<?> klass, Method[] declaredMethods) {
        b_2 info = new b_2(ClassesInfoCache.sInstance.getInfo(klass));
        a.put(klass, info);
        return info;
    }
}
