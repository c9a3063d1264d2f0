package ui.layout;

/**
 * The Compose modifier as the text field composables name it.
 */
public interface ElementModifier extends androidx.compose.ui.Modifier {
}
