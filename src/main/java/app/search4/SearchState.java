/*
 * Read-only view of a search: its parameters, the listing window given by offset and limit, the
 * total result count and whether it is saved.
 */
package app.search4;

import app.label.AnalyticsLoggable;
import app.label.HasInfo;

import java.util.List;

public interface SearchState extends HasInfo, AnalyticsLoggable {

    SearchInfo getSearchParams();

    List<ad.detail2.ListingIdInfo> getListings();

    int getLimit();

    int getOffset();

    int getTotalResults();

    boolean isSaved();
}
