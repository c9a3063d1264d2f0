package ui.runtime;

/**
 * The Compose composer as the text field composables name it.
 */
public interface ComposerHost extends androidx.compose.runtime.Composer {

    /**
     * Whether the composer may skip the current group, its {@code skipping} property.
     */
    default boolean isSkipping() {
        return getSkipping();
    }
}
