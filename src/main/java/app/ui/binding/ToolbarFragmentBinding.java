/*
 * Inflates the fragment_toolbar layout and binds its LinearLayout root, the toolbar and the
 * fragment container. It throws a NullPointerException naming whichever of the two views is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.R;

import app.common.b_2;
import H2.a_2;

public final class ToolbarFragmentBinding implements a_2 {
    public final FragmentContainerView fragmentContainer;
    public final LinearLayout root;
    public final MaterialToolbar toolbar;

    public ToolbarFragmentBinding(LinearLayout root, FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static ToolbarFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and the caller adds it where it is
        // needed.
        View rootView = inflater.inflate(R.layout.fragment_toolbar, null, false);

        // The container is checked first, so when both views are absent the message names
        // container.
        FragmentContainerView fragmentContainer = (FragmentContainerView) b_2.j(rootView, R.id.container);
        if (fragmentContainer != null) {
            MaterialToolbar toolbar = (MaterialToolbar) b_2.j(rootView, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to LinearLayout only once both views are found.
                return new ToolbarFragmentBinding((LinearLayout) rootView, fragmentContainer, toolbar);
            }

            // Each failure has its own throw instead of a shared id variable, with the same
            // message form.
            String name = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        String name = rootView.getResources().getResourceName(R.id.container);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
