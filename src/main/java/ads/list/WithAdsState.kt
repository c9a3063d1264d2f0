package ads.list

import app.analytics2.EntryPoint

/**
 * State of the ads list when there are ads to show.
 *
 * @property collectionName name of the currently shown ads collection.
 * @property items the items to display.
 * @property isNoteEnabled [true] if notes are enabled.
 * @property isAddToCollectionEnabled [true] if adding to a collection is enabled.
 * @property isReloaded [true] if the list has been reloaded.
 */
data class WithAds(
  val collectionName: String?,
  val items: List<Any?>,
  val entryPoint: EntryPoint?,
  val isNoteEnabled: Boolean,
  val isAddToCollectionEnabled: Boolean,
  val actionsViewMode: Int,
  val adsListType: Int,
  val isReloaded: Boolean
) : AdsListState
