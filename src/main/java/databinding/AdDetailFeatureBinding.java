package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
import it.mivenia.android.ad.detail.feature.presentation.AdDetailFeaturesTagsView;
import it.mivenia.android.ad.detail.feature.presentation.AdDetailKeyFeaturesView;

/**
 * Views of an ad's main features section (layout ad_detail_feature, merged into the section view):
 * the content column, the key features, the other features shown as tags and the show-all
 * button.
 */
public final class AdDetailFeatureBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    /** The show-all button. */
    @NonNull
    public final MaterialButton checkboxGroup;
    /** The key features. */
    @NonNull
    public final AdDetailKeyFeaturesView filterButton;
    /** The content column of the section. */
    @NonNull
    public final AdDetailFeatureContentBinding filterLayout;
    /** The other features, shown as tags. */
    @NonNull
    public final AdDetailFeaturesTagsView scrollContainer;

    private AdDetailFeatureBinding(@NonNull ViewGroup rootView, @NonNull MaterialButton checkboxGroup,
            @NonNull AdDetailKeyFeaturesView filterButton, @NonNull AdDetailFeatureContentBinding filterLayout,
            @NonNull AdDetailFeaturesTagsView scrollContainer) {
        this.rootView = rootView;
        this.checkboxGroup = checkboxGroup;
        this.filterButton = filterButton;
        this.filterLayout = filterLayout;
        this.scrollContainer = scrollContainer;
    }

    /** The show-all button, which the features view shows or hides with the section's contact state. */
    @NonNull
    public MaterialButton getContactButton() {
        return checkboxGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the section into parent, which becomes its root; the parent is required because the
     * layout has no root of its own.
     */
    @NonNull
    public static AdDetailFeatureBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ad_detail_feature, parent);
        return bind(parent);
    }

    /**
     * Binds the section's views inside rootView; a missing view throws, naming its id.
     */
    @NonNull
    public static AdDetailFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_all_features;
            MaterialButton checkboxGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkboxGroup == null) {
                break missingId;
            }
            id = R.id.key_features;
            AdDetailKeyFeaturesView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.features_content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            AdDetailFeatureContentBinding filterLayout = AdDetailFeatureContentBinding.bind(content);
            id = R.id.other_features;
            AdDetailFeaturesTagsView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            return new AdDetailFeatureBinding((ViewGroup) rootView, checkboxGroup, filterButton, filterLayout,
                    scrollContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
