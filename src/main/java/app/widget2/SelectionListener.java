/*
 * Callback interface reporting a Checkbox together with its new selected flag.
 */
package app.widget2;

import app.rows.Checkbox;

public interface SelectionListener {
    void onSelectionChanged(Checkbox checkbox, boolean selected);
}
