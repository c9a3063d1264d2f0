package layout;

/**
 * The Compose modifier as the ad card's composables name it (the modifier the card's image, text
 * and subtitle are laid out with).
 */
public interface ComposableAction extends androidx.compose.ui.Modifier {
}
