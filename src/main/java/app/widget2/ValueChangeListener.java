/*
 * Callback interface reporting a CheckableView together with its new checked flag.
 */
package app.widget2;

public interface ValueChangeListener {
    void onValueChanged(CheckableView checkableView, boolean checked);
}
