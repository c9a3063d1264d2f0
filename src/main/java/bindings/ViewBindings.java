package bindings;

import android.view.View;

/**
 * Finds the views of a layout by id for hand-written bindings.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The view with the given id among the direct and nested children of rootView, or null when
     * there is none.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
