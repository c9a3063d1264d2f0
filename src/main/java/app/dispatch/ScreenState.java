/*
 * Marker interface that declares no members; implementers share only the type.
 */
package app.dispatch;

public interface ScreenState {
}
