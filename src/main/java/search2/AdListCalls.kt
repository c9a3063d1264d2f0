package search2

import adlist.OnLoadMoreAdsListener
import it.mivenia.android.ad.collection.presentation.AdListView

/** The listener told when the list is scrolled near its end; [AdListView.onLoadMoreAdsListener]. */
val AdListView.loadMoreListener: OnLoadMoreAdsListener?
    get() = onLoadMoreAdsListener

/**
 * The list was scrolled to [position], near its end: the next ads are loaded, wherever the
 * position falls.
 */
fun OnLoadMoreAdsListener.onLoadMore(position: Int) = onLoadMoreAds()

/** The arguments the saved ads list was opened with; same as [ads.list.AdsListFragment.args]. */
val ads.list.AdsListFragment.listArgs: ads.list.AdsListArgs
    get() = args

/** Whether the ad can no longer be opened: it was taken down on the server. */
fun it.mivenia.android.ad.domain.model.Ad.isUnavailable(): Boolean = isRemoteDisabled
