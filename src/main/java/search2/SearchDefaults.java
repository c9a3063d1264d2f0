package search2;

import kotlin.LazyKt;
import delegates.LazyDelegate;
import initializers.LazyInitializer;

/**
 * Each default is built lazily on first access.
 */
public abstract class SearchDefaults {
    public static final LazyDelegate primaryDefaults = LazyKt.a(new LazyInitializer(6));
    public static final LazyDelegate secondaryDefaults = LazyKt.a(new LazyInitializer(7));
    public static final LazyDelegate tertiaryDefaults;

    static {
        // Initializer 8 is wrapped, but the result is not stored.
        LazyKt.a(new LazyInitializer(8));
        tertiaryDefaults = LazyKt.a(new LazyInitializer(9));
    }
}
