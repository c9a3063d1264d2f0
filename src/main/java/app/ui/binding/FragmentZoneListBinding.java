/*
 * Wraps the zone list layout so callers get its list as a typed field; bind fails with a
 * NullPointerException naming the id when the list cannot be found.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binding of the zone list shown under the locality map: the list of zones is the whole layout.
 */
public final class FragmentZoneListBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView zoneRecycler;

    private FragmentZoneListBinding(RecyclerView rootView, RecyclerView zoneRecycler) {
        this.rootView = rootView;
        this.zoneRecycler = zoneRecycler;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentZoneListBinding bind(View rootView) {
        int id = R.id.zone_recycler;
        RecyclerView zoneRecycler = rootView.findViewById(id);
        if (zoneRecycler != null) {
            // findViewById also matches the root itself, so when the root carries the list id both
            // fields hold the same view; the cast needs a RecyclerView root.
            return new FragmentZoneListBinding((RecyclerView) rootView, zoneRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
