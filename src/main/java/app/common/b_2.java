package app.common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View binding lookups.
 */
public final class b_2 {
    private b_2() {
    }

    /** The view with the given id under the root (the root included), or null. */
    public static <T extends View> T j(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
