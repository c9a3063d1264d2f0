/*
 * Three strings computed by LazyInitializer kinds on first read, then cached by the Kotlin Lazy
 * for later reads.
 */
package search2;

import kotlin.LazyKt;
import kotlin.Lazy;
import initializers.LazyInitializer;

public abstract class SearchDefaults {
    public static final Lazy<String> primaryItems = LazyKt.lazy(new LazyInitializer(6));
    public static final Lazy<String> secondaryItems = LazyKt.lazy(new LazyInitializer(7));
    public static final Lazy<String> tertiaryItems;

    static {
        LazyKt.lazy(new LazyInitializer(8));
        tertiaryItems = LazyKt.lazy(new LazyInitializer(9));
    }
}
