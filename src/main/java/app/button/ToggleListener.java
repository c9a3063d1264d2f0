/*
 * Reports a toggled button's id and its new checked state.
 */
package app.button;

public interface ToggleListener {
    void onToggle(int selectedButtonId, boolean isChecked);
}
