package modifiers;

/**
 * A single element of a Compose modifier chain, as the compiled composables name the modifier
 * argument they receive.
 */
public interface ModifierElement extends Modifier, androidx.compose.ui.Modifier.Element {
}
