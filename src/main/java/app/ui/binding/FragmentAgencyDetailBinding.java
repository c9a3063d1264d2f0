package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.R;

/**
 * Views of the agency detail screen (fragment_agency_detail): its toolbar, which carries the share
 * menu.
 */
public final class FragmentAgencyDetailBinding implements ViewBinding {
    private final View rootView;

    public final MaterialToolbar toolbar;

    public FragmentAgencyDetailBinding(View rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * Binds the views of an inflated fragment_agency_detail layout; a missing view throws.
     */
    public static FragmentAgencyDetailBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            return new FragmentAgencyDetailBinding(rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
