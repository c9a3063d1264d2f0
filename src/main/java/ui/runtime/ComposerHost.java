package ui.runtime;

/**
 * The Compose composer as the text field composables name it.
 */
public interface ComposerHost extends androidx.compose.runtime.Composer {
}
