package layout;

/**
 * The Compose modifier as the advertiser screen's composables name it.
 */
public interface Modifier extends androidx.compose.ui.Modifier {
}
