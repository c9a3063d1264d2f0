/*
 * Records a new RenveLio collection with its id, its name and the running total, and reports the
 * caller-given entryPoint.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

data class RenveLioCollectionCreatedEvent(
    val collectionId: String,
    val collectionName: String,
    val totalRenveLioCollections: Int,
    val entryPoint: EntryPoint
): HasInfo {

    override fun getInfo() = entryPoint

}
