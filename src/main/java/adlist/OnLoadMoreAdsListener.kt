package adlist

/**
 * Told by the ads list when it is scrolled near its end, so the next page of ads can be loaded.
 */
fun interface OnLoadMoreAdsListener {
    fun onLoadMoreAds()
}
