/*
 * Marker type for UI actions; it declares no methods.
 */
package app.main;

public interface UiAction {
}
