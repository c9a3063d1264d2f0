package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Side effects of the app's compiled composables.
 */
public final class Effects {

    private Effects() {
    }

    /** An effect run when [key] first appears, disposed when it changes or the composable leaves. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** Runs [effect] after every successful composition. */
    public static void sideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** A coroutine scope bound to the composition, cancelled when the composable leaves. */
    public static CoroutineScope compositionScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
