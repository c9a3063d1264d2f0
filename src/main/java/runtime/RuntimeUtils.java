package runtime;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

/**
 * Remember helpers and node updates for the app's compiled composables.
 */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    public static <T, V> void set(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        Updater.set(composer, value, block);
    }

    /** The composition context of the current position, kept across recompositions. */
    public static CompositionContext rememberContext(androidx.compose.runtime.Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** A state that always holds the latest value passed in. */
    public static <T> State<T> rememberUpdated(T value, androidx.compose.runtime.Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
