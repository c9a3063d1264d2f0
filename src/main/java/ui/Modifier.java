package ui;

/**
 * The Compose modifier as the app's compiled composables name it.
 */
public interface Modifier extends androidx.compose.ui.Modifier {
}
