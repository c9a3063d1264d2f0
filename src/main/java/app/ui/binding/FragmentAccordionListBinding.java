/*
 * Wraps an inflated accordion list: bind finds the RecyclerView under the given root. The binding
 * keeps that root as it is, with no cast, so any view type may serve as the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binding of an accordion list.
 */
public final class FragmentAccordionListBinding implements ViewBinding {
    private final View rootView;

    public final RecyclerView recyclerView;

    private FragmentAccordionListBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAccordionListBinding bind(View rootView) {
        int id = 0;
        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            return new FragmentAccordionListBinding(rootView, recyclerView);
        }
        // Reached only when recycler_view is absent; the exception message gives its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
