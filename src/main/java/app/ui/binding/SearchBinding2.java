/*
 * Binds the search location on map layout. inflate builds activity_search_location_on_map and
 * passes its root to bind. bind requires the search toolbar and the fragment host and, if either
 * is absent, throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;
import it.mivenia.android.widget.ToolbarSearchView;

/**
 * Binding of the search location on map screen: the search toolbar above the hosted fragment. toolbar and searchToolbar are the same view.
 */
public final class SearchBinding2 implements ViewBinding {
    private final View rootView;

    public final ToolbarSearchView searchToolbar;

    public final FragmentContainerView fragmentHostView;

    public final ToolbarSearchView toolbar;

    private SearchBinding2(View rootView, ToolbarSearchView searchToolbar,
            FragmentContainerView fragmentHostView) {
        this.rootView = rootView;
        this.searchToolbar = searchToolbar;
        this.fragmentHostView = fragmentHostView;
        this.toolbar = searchToolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_location_on_map, parent, false);
        // parent must be non-null when attachToParent is true. Inflating detached and adding
        // afterwards keeps bind working on the inflated root rather than on the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBinding2 bind(View rootView) {
        // The 0 is replaced before the first lookup, so the exception always names a real id.
        int id = 0;
        id = R.id.search_toolbar;
        ToolbarSearchView searchToolbar = rootView.findViewById(id);
        if (searchToolbar != null) {
            id = R.id.fragmentHostView;
            FragmentContainerView fragmentHostView = rootView.findViewById(id);
            if (fragmentHostView != null) {
                // Only reached once both views are found, so every instance holds non-null views.
                return new SearchBinding2(rootView, searchToolbar, fragmentHostView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
