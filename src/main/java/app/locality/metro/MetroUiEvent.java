/*
 * Marker interface for metro UI events; it declares no members.
 */
package app.locality.metro;

public interface MetroUiEvent {
}
