/*
 * Binds the full description screen: bind finds the toolbar, scroll view, description text and
 * reference text under rootView in that order and hands them to the private constructor, throwing
 * a NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import it.mivenia.android.R;

/**
 * Binding of the full description of an ad: its toolbar, the scrolling description and the reference.
 */
public final class FragmentMoreDescriptionBinding implements ViewBinding {
    private final View rootView;

    public final MaterialToolbar toolbar;

    public final NestedScrollView scrollView;

    public final TextView descriptionText;

    public final TextView referenceText;

    /**
     * Private, so instances only come from bind with all views already checked non-null.
     */
    private FragmentMoreDescriptionBinding(View rootView, MaterialToolbar toolbar,
            NestedScrollView scrollView, TextView descriptionText, TextView referenceText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
        this.referenceText = referenceText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only after the previous view was found, so id is left holding the id of the
     * first missing view.
     */
    public static FragmentMoreDescriptionBinding bind(View rootView) {
        int id = 0;
        id = R.id.toolbar;
        MaterialToolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView != null) {
                id = R.id.description_text;
                TextView descriptionText = rootView.findViewById(id);
                if (descriptionText != null) {
                    id = R.id.reference_text;
                    TextView referenceText = rootView.findViewById(id);
                    if (referenceText != null) {
                        return new FragmentMoreDescriptionBinding(rootView, toolbar, scrollView, descriptionText, referenceText);
                    }
                }
            }
        }
        // For example, with the toolbar present but no scroll_view, the message names the
        // scroll_view resource, and the views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
