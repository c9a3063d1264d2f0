package app.ui.modifier;

/**
 * The Compose modifier as the input composables name it.
 */
public interface Modifier extends androidx.compose.ui.Modifier {
}
