/*
 * Records one ad listing being added to a set of collections, and reports the caller-given
 * entryPoint through getInfo.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

data class AdAddedToCollectionEvent(
    val idListing: String,
    val collectionsIds: Set<String>,
    val entryPoint: EntryPoint
): HasInfo {
    override fun getInfo() = entryPoint
}
