/*
 * Contract for binding a View together with a CallbackWrapper, and for resetting.
 */
package app.view2;

import ui.CallbackWrapper;

import android.view.View;

public interface ViewBinder {

    void reset();

    void bind(View v, CallbackWrapper wrapper);
}
