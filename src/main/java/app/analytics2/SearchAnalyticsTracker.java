package app.analytics2;

import ad.detail2.AdInfo;

import it.mivenia.android.search.data.entity.Search;

import java.util.ArrayList;

/**
 * Callback set for search and ad list events; every method must be implemented, since none has a
 * default.
 */
public interface SearchAnalyticsTracker {

    /** The tracker the app reports search and ad list events to: the analytics manager. */
    SearchAnalyticsTracker instance = AnalyticsManager.instance2;

    void onStart();

    void onItemSaved(AdInfo adUnit);

    void onItemRemoved(AdInfo adUnit);

    void onSearchSaved(Search search);

    void onItemHidden(AdInfo adUnit);

    /**
     * Takes the search with its result ad units as a raw list.
     */
    void onSearchResults(Search search, ArrayList adUnits);

    void onItemViewed(AdInfo adUnit);

    void onItemShared(AdInfo adUnit);
}
