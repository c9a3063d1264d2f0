package ui.interaction;

/**
 * The interaction source of a text field (its focus and presses), as the field composables name it.
 */
public interface InteractionTracker extends androidx.compose.foundation.interaction.MutableInteractionSource {
}
