/*
 * Single no-argument callback, onReset, that implementers use to return to their starting state.
 */
package app.map.model2;

public interface Refreshable {
    void onReset();
}
