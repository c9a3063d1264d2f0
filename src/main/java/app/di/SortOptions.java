/*
 * Defines the six list sort orders as static SortOrderItem constants, built once in the static
 * initializer. Each pairs an id from OF0 to OF5 and a label resource with three things: analytics
 * names, a short key mapping, and a column-and-direction mapping. Relevance is the only one that
 * passes true as the third argument and null as the short key.
 */
package app.di;

import ad.mapping.Analytics;
import ad.mapping.Mapping;
import ad.mapping.SortOrderItem;
import it.mivenia.android.R;

public abstract class SortOptions {
    public static final SortOrderItem bedroomsSort;
    public static final SortOrderItem maxPriceSort;
    public static final SortOrderItem minPriceSort;
    public static final SortOrderItem recentSort;
    public static final SortOrderItem relevanceSort;
    public static final SortOrderItem surfaceSort;

    static {
        // Each analytics triple holds a display label, a field name, and asc or desc.
        Analytics relevanceAnalytics = new Analytics("Relevance", "relevance", "desc");
        Mapping relevanceColumn = new Mapping("lastview_timestamp", "DESC");
        relevanceSort = new SortOrderItem("OF0", R.string.relevance_sort, true, relevanceAnalytics, null, relevanceColumn);
        Analytics maxPriceAnalytics = new Analytics("Max price", "price", "desc");
        // Short keys pair a one-letter field code with a or d. Max and min price share the code p
        // and differ only in direction, as their columns differ only in DESC and ASC.
        Mapping maxPriceKey = new Mapping("p", "d");
        Mapping maxPriceColumn = new Mapping("price", "DESC");
        maxPriceSort = new SortOrderItem("OF1", R.string.max_price_sort, false, maxPriceAnalytics, maxPriceKey, maxPriceColumn);
        Analytics minPriceAnalytics = new Analytics("Min price", "price", "asc");
        Mapping minPriceKey = new Mapping("p", "a");
        Mapping minPriceColumn = new Mapping("price", "ASC");
        minPriceSort = new SortOrderItem("OF2", R.string.min_price_sort, false, minPriceAnalytics, minPriceKey, minPriceColumn);
        Analytics surfaceAnalytics = new Analytics("Surface", "surface", "desc");
        Mapping surfaceKey = new Mapping("s", "d");
        Mapping surfaceColumn = new Mapping("surface", "DESC");
        surfaceSort = new SortOrderItem("OF3", R.string.surface_sort, false, surfaceAnalytics, surfaceKey, surfaceColumn);
        Analytics bedroomsAnalytics = new Analytics("Bedrooms", "rooms", "desc");
        // Bedrooms uses the short code l, while analytics and the column both name rooms.
        Mapping bedroomsKey = new Mapping("l", "d");
        Mapping bedroomsColumn = new Mapping("rooms", "DESC");
        bedroomsSort = new SortOrderItem("OF4", R.string.bedrooms_sort, false, bedroomsAnalytics, bedroomsKey, bedroomsColumn);
        Analytics recentAnalytics = new Analytics("Most recent", "creation_date", "desc");
        Mapping recentKey = new Mapping("d", "d");
        // Most recent reports creation_date to analytics but sorts on the remote_timestamp column.
        Mapping recentColumn = new Mapping("remote_timestamp", "DESC");
        recentSort = new SortOrderItem("OF5", R.string.recent_sort, false, recentAnalytics, recentKey, recentColumn);
    }
}
