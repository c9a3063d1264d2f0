/*
 * Creates MetroSelectFragment instances whose arguments bundle carries the location, the
 * suggestion and four search flags under fixed keys. The defaults helper fills in the rest and
 * forwards to the full builder.
 */
package app.locality.metro;

import android.os.Bundle;

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion;
import it.mivenia.android.geo.locality.domain.model.Location;

public final class MetroSearchFragmentFactory {

    public static MetroSelectFragment newInstance(Location location, LocalitySearchSuggestion localitySearchSuggestion, boolean z, boolean z2, boolean z3, boolean z4) {
        MetroSelectFragment metroSelectFragment = new MetroSelectFragment();
        Bundle bundle = new Bundle();
        // A null location is stored as null.
        bundle.putParcelable("location_args", location != null ? location.copy() : null);
        bundle.putParcelable("locality_suggestion", localitySearchSuggestion);
        bundle.putBoolean("is_new_search_args", z);
        bundle.putBoolean("IS_ONLY_METRO_SEARCH", z2);
        bundle.putBoolean("is_from_edit_search", z3);
        bundle.putBoolean("is_from_search_input", z4);
        metroSelectFragment.setArguments(bundle);
        return metroSelectFragment;
    }

    // Bits of the mask select which arguments fall back to their defaults.
    public static MetroSelectFragment newInstanceWithDefaults(MetroSearchFragmentFactory metroSearchFragmentFactory, Location location, boolean z, boolean z2, boolean z3, int i) {
        // Bit 1 drops the location and bit 16 clears the edit-search flag; mask 17 does both and
        // mask 0 does neither.
        if ((i & 1) != 0) {
            location = null;
        }
        if ((i & 16) != 0) {
            z3 = false;
        }
        // Throws NullPointerException when the factory is null; the factory is otherwise unused.
        metroSearchFragmentFactory.getClass();
        // Here the suggestion is always null and the search-input flag is always false.
        return newInstance(location, null, z, z2, z3, false);
    }
}
