package ui;

/**
 * A single element of a Compose modifier chain, as the app's compiled composables name the
 * modifier argument they receive.
 */
public interface ModifierElement extends Modifier, androidx.compose.ui.Modifier.Element {
}
