/*
 * Map key that wraps a class loader through a weak reference, so holding the key does not on its
 * own keep the loader reachable.
 */
package app.reflect;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final WeakReference loaderRef;
    public final int identityHash;

    public ClassLoaderKey(ClassLoader classLoader) {
        this.loaderRef = new WeakReference(classLoader);
        this.identityHash = System.identityHashCode(classLoader);
    }

    public final boolean equals(Object obj) {
        // Compares the referents by identity; once both loaders have been collected, the two null
        // referents make the keys equal.
        return (obj instanceof ClassLoaderKey) && this.loaderRef.get() == ((ClassLoaderKey) obj).loaderRef.get();
    }

    public final int hashCode() {
        // Uses the identity hash taken at construction, so the hash stays the same after the
        // loader is collected.
        return this.identityHash;
    }

    public final String toString() {
        String result;
        ClassLoader classLoader = (ClassLoader)this.loaderRef.get();
        return classLoader != null && (result = classLoader.toString()) != null ? result : "<null>";
    }
}
