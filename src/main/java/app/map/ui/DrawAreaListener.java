/*
 * Declares an empty interface that types can implement without adding methods.
 */
package app.map.ui;

public interface DrawAreaListener {
}
