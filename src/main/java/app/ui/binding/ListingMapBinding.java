package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binding of the listing shown over the map, with the badge of its feature.
 */
public final class ListingMapBinding implements ViewBinding {
    private final View rootView;

    public final TextView featureBadge;

    private ListingMapBinding(View rootView, TextView featureBadge) {
        this.rootView = rootView;
        this.featureBadge = featureBadge;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ListingMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listing_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingMapBinding bind(View rootView) {
        int id = 0;
        id = R.id.feature_badge;
        TextView featureBadge = rootView.findViewById(id);
        if (featureBadge != null) {
            return new ListingMapBinding((View) rootView, featureBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
