package ads.list

/** The callbacks of a sorted ads list that loads its ads page by page. */
interface SortCallbacks {

    /** The list reached its end ([position], the last item shown): the next page is loaded. */
    fun onLoadMoreAds(position: Int)
}
