package app.ui.format;

/**
 * The colours of a token field's text input (text, cursor, ...), as the Java token field page
 * names them.
 */
public interface FiltersViewModel extends androidx.compose.material.TextFieldColors {
}
