/*
 * Callback pair, onCancel and onConfirm, neither taking any arguments.
 */
package app.map.model2;

public interface MapCancelListener {
    void onCancel();

    void onConfirm();
}
