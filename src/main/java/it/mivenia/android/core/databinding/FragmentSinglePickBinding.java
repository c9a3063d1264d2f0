package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of a single-choice picker sheet: the list of choices.
 */
public final class FragmentSinglePickBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    public FragmentSinglePickBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated picker; a missing view fails with its id.
     */
    public static FragmentSinglePickBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new FragmentSinglePickBinding(rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
