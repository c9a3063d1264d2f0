package ui.textinput;

/**
 * How a text field shows its text, such as masking a password, as the field composables name it.
 */
public interface FilterAdapter extends androidx.compose.ui.text.input.VisualTransformation {
}
