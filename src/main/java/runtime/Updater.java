package runtime;

import kotlin.jvm.functions.Function2;

/**
 * Sets a value on the node being composed, as the Compose node updater does: the setter runs when
 * the node is new or the value changed since the last composition.
 */
public final class Updater {

    private Updater() {
    }

    public static <T, V> void set(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) block);
        }
    }
}
