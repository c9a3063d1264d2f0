package app.ads.list

/** Callbacks of a list of ads that loads in pages. */
interface AdsListCallback {

    /** The user asked to load again after the page at [position] failed to load. */
    fun onRetry(position: Int)
}
