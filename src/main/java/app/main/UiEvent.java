/*
 * Marker type for UI events; it declares no methods.
 */
package app.main;

public interface UiEvent {
}
