/*
 * Builds a SelectLocalityFragment whose arguments Bundle holds the location, city suggestion and
 * four boolean flags under fixed keys. Before that, the mask resets chosen optional arguments to
 * their defaults.
 */
package zone2;

import android.os.Bundle;

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion;
import it.mivenia.android.geo.locality.domain.model.Location;

public final class LocalitySearchFragments {
    public static SelectLocalityFragment newInstance(LocalitySearchFragments receiver, Location location, LocalitySearchSuggestion suggestion, boolean isNewSearch, boolean urbanAreaSearch, boolean isFromEditSearch, boolean isFromSearchInput, int mask) {
        // Set bits of mask replace the matching optional arguments with their defaults
        LocalitySearchSuggestion citySuggestion = ((mask & 2) != 0) ? null : suggestion;
        // For example, mask 10 sets bits 2 and 8, so the suggestion becomes null and
        // urbanAreaSearch becomes false, while isFromSearchInput keeps its passed value.
        boolean urbanAreaSearch2 = ((mask & 8) != 0) ? false : urbanAreaSearch;
        boolean isFromSearchInput2 = ((mask & 32) != 0) ? false : isFromSearchInput;
        // A null receiver throws NullPointerException here, before any fragment is created.
        receiver.getClass();
        SelectLocalityFragment fragment = new SelectLocalityFragment();
        Bundle bundle = new Bundle();
        // A null location stores a null parcelable rather than leaving the key absent.
        bundle.putParcelable("location_args", location != null ? location.toParcelable() : null);
        bundle.putParcelable("city_suggestion", citySuggestion);
        bundle.putBoolean("is_new_search_args", isNewSearch);
        bundle.putBoolean("urban_area_search", urbanAreaSearch2);
        bundle.putBoolean("is_from_edit_search", isFromEditSearch);
        bundle.putBoolean("is_from_search_input", isFromSearchInput2);
        fragment.setArguments(bundle);
        return fragment;
    }
}
