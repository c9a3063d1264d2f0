package ads.list

/**
 * How the saved ads list is being used: browsed, or with ads being picked, either to act on the
 * picked ads or to edit a collection. The two picking modes show the selection boxes.
 */
sealed interface AdsListMode {

    /** Plain browsing; tapping an ad opens it. */
    data object Browse : AdsListMode

    /** Ads are being picked to act on them. */
    data object Select : AdsListMode

    /** The ads of a collection are being edited. */
    data object Edit : AdsListMode
}
