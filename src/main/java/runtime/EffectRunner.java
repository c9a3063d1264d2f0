package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Side effects of the app's compiled composables: a coroutine launched for a key, and an effect
 * disposed when its key changes or the composable leaves.
 */
public final class EffectRunner {

    private EffectRunner() {
    }

    public static void launch(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
