package ui.interaction;

/**
 * The outline shape of a text field, as the field composables name it.
 */
public interface InteractionTracker extends androidx.compose.ui.graphics.Shape {
}
