package layout;

/**
 * The Compose modifier as the list composables name it.
 */
public interface UiModifier extends androidx.compose.ui.Modifier {
}
