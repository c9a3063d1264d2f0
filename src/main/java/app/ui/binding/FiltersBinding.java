package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.R;

/**
 * Binding of the filters screen: the top bar, the list of filter rows and the button that confirms the search.
 */
public final class FiltersBinding implements ViewBinding {
    private final View rootView;

    public final MaterialToolbar topBar;

    public final RecyclerView recyclerViewRecyclerView;

    public final MaterialButton searchActionConfirmButton;

    private FiltersBinding(View rootView, MaterialToolbar topBar, RecyclerView recyclerViewRecyclerView,
            MaterialButton searchActionConfirmButton) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.recyclerViewRecyclerView = recyclerViewRecyclerView;
        this.searchActionConfirmButton = searchActionConfirmButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The list of the filters: the recycler view of the screen. */
    public RecyclerView getFilterList() {
        return recyclerViewRecyclerView;
    }

    /** The results count shown on the confirm button. */
    public CountIndicator getCountIndicator() {
        return new CountIndicator(searchActionConfirmButton);
    }

    /**
     * The results count on the confirm button: while a count loads the button waits, disabled; dismissing
     * the indicator lets the button be pressed again.
     */
    public static final class CountIndicator {
        private final MaterialButton button;

        CountIndicator(MaterialButton button) {
            this.button = button;
        }

        /** Takes the indicator off the button, which can be pressed again. */
        public void dismiss() {
            button.setIcon(null);
            button.setEnabled(true);
        }
    }

    public static FiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiltersBinding bind(View rootView) {
        int id = 0;
        id = R.id.top_bar;
        MaterialToolbar topBar = rootView.findViewById(id);
        if (topBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerViewRecyclerView = rootView.findViewById(id);
            if (recyclerViewRecyclerView != null) {
                id = R.id.search_action_confirm_button;
                MaterialButton searchActionConfirmButton = rootView.findViewById(id);
                if (searchActionConfirmButton != null) {
                    return new FiltersBinding(rootView, topBar, recyclerViewRecyclerView, searchActionConfirmButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
