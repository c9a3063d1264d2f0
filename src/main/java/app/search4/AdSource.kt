package app.search4

/** Where an ad was shown when the analytics track it: the results list or the results map. */
object AdSource {

    /** The search results list. */
    @JvmField
    val LIST: ParcelableEvent = SearchInfoEvent

    /** The search results map. */
    @JvmField
    val MAP: ParcelableEvent = AdOrigin.Map
}
