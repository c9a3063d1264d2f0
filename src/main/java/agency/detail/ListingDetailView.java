/*
 * Contract for a screen that lists ads. It reports ad clicks, takes listeners for pagination
 * changes and ad updates, clears and loads ads, and exposes flows for ads, errors, loading,
 * results and events, plus its analytics screen.
 */
package agency.detail;

import app.ad.uimodel.AdUiModel;
import app.analytics2.EntryPoint;
import flow.Flow2;
import flow.FlowSource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ListingDetailView {
    void onAdClick(int position, AdUiModel adUiModel);

    void setOnPaginationChangedListener(Function1 function1);

    void setOnAdsUpdatedListener(Function1 function1);

    void clearAds();

    Object loadPage(int page, Continuation continuation);

    Object loadAds(int page, boolean refresh, Continuation continuation);

    Flow2 getAdsFlow();

    Flow2 getErrorState();

    FlowSource getEvents();

    Flow2 getLoadingState();

    Flow2 getResultsState();

    EntryPoint getScreen();
}
