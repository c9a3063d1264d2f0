/*
 * Wraps a full-screen ad map view tree that the caller has already inflated. bind looks up the map
 * section and the toolbar by id under the given root and keeps them together with the root, which
 * getRoot returns. There is no inflate method here, so callers always pass in a view they inflated
 * themselves.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.R;
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView;

/**
 * Views of the full-screen ad map (layout fragment_ad_detail_map): the map section and the toolbar
 * drawn over it.
 */
public final class AdDetailMapFragmentBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final AdMapSectionView adMapSection;
    @NonNull
    public final MaterialToolbar toolbar;

    private AdDetailMapFragmentBinding(@NonNull ViewGroup rootView, @NonNull AdMapSectionView adMapSection,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adMapSection = adMapSection;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views inside rootView; a missing view throws, naming its id.
     */
    @NonNull
    public static AdDetailMapFragmentBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so a failed check falls through to the message
        // with that id. For example, if ad_map is found but toolbar is not, id is R.id.toolbar.
        int id = R.id.ad_map;
        AdMapSectionView adMapSection = ViewBindings.findChildViewById(rootView, id);
        if (adMapSection != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // A root that is not a ViewGroup fails this cast with ClassCastException rather
                // than with the missing-view error.
                return new AdDetailMapFragmentBinding((ViewGroup) rootView, adMapSection, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
