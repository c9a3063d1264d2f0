/*
 * Marker interface with no members; AccentStyle is one implementation that stands for a button
 * style.
 */
package app.ui.button;

public interface Style {
}
