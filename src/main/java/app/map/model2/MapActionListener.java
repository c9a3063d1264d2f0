/*
 * Single no-argument callback, onAction, fired for a map action.
 */
package app.map.model2;

public interface MapActionListener {
    void onAction();
}
