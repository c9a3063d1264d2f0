/*
 * Binds a FrameLayout root and its RecyclerView with id recycler_view, throwing a
 * NullPointerException that names the id when the list is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.R;

import H2.a_2;

public final class FrameListBinding implements a_2 {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;

    public FrameListBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.frameLayout;
    }

    /**
     * Binds a FrameLayout root that holds the recycler view with id recycler_view.
     */
    public static FrameListBinding bind(View rootView) {
        // ViewBindings.findChildViewById searches the root's children, not the root itself, and
        // returns null when the root is not a ViewGroup.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the list is found, so a wrong root type surfaces here as
        // ClassCastException.
        return new FrameListBinding((FrameLayout) rootView, recyclerView);
    }
}
