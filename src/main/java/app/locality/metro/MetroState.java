/*
 * Marker interface for metro states; it declares no members.
 */
package app.locality.metro;

public interface MetroState {
}
