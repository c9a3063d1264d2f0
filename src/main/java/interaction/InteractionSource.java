package interaction;

/**
 * The Compose interaction source a control reports its presses, focus and hover to, as the
 * compiled composables name it.
 */
public interface InteractionSource extends androidx.compose.foundation.interaction.MutableInteractionSource {
}
