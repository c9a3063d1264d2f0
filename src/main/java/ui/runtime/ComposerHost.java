package ui.runtime;

/**
 * A sub-interface of the Compose runtime's Composer. The runtime calls a composable body with its
 * own composer, which does not implement this one, so the text field bodies take their composer as
 * androidx.compose.runtime.Composer.
 */
public interface ComposerHost extends androidx.compose.runtime.Composer {

    /**
     * Whether the composer may skip the current group, its {@code skipping} property.
     */
    default boolean isSkipping() {
        return getSkipping();
    }
}
