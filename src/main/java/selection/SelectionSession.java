package selection;

/**
 * The focus of a screen, which a token field clears once it is full, as the Java token field page
 * names it.
 */
public interface SelectionSession extends androidx.compose.ui.focus.FocusManager {
}
