package ads.list

import app.analytics2.EntryPoint

/**
 * What the saved ads list shows: its ads, or an ad whose state change is still pending.
 */
interface AdsListState

/**
 * The list state with ads to show.
 */
fun AdsListState(
    collectionName: String?,
    items: List<Any?>,
    entryPoint: EntryPoint?,
    isNoteEnabled: Boolean,
    isAddToCollectionEnabled: Boolean,
    actionsViewMode: Int,
    adsListType: Int,
    isReloaded: Boolean,
): AdsListState = WithAds(
    collectionName,
    items,
    entryPoint,
    isNoteEnabled,
    isAddToCollectionEnabled,
    actionsViewMode,
    adsListType,
    isReloaded,
)

/**
 * Same as WithAds.
 */
typealias WithAdsState = WithAds
