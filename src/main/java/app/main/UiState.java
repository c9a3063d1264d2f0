/*
 * Marker type for UI states; it declares no methods.
 */
package app.main;

public interface UiState {
}
