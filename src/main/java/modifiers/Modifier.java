package modifiers;

/**
 * The Compose modifier as the picker's compiled composables name it; the same type as
 * {@link ui.Modifier}.
 */
public interface Modifier extends ui.Modifier {
}
