/*
 * Static forwarders to Compose runtime calls: a restarted call's changed flags, node value updates
 * through Updater, and one composition local provided to content. It keeps no state.
 */
package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose runtime calls used by the restart lambdas and layouts: changed flags, node updates and
 * composition locals.
 */
public final class ComposeRuntime {

    private ComposeRuntime() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Runs block only when the composer is inserting or value differs from the remembered one.
     */
    public static <T, V> void updateNode(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        Updater.set(composer, value, block);
    }

    public static void provideLocal(ProvidedValue<?> value, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
