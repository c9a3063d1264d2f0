/*
 * Declares an empty interface with no methods to implement.
 */
package app.actions;

public interface Marker {
}
