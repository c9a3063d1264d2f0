package modifiers;

/**
 * The Compose alignment that places a section's content inside its layout.
 */
public interface LayoutAlignment extends androidx.compose.ui.Alignment {
}
