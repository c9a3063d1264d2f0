/*
 * Records the selection of a RenveLio collection by id, name and ad count, along with the entry
 * point that getInfo reports.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

class RenveLioCollectionSelectedEvent(
    val collectionId: String,
    val collectionName: String,
    val collectionAdCount: Int,
    val entryPoint: EntryPoint
) : HasInfo {
    override fun getInfo(): EntryPoint = entryPoint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenveLioCollectionSelectedEvent) return false

        if (collectionId != other.collectionId) return false
        if (collectionName != other.collectionName) return false
        if (collectionAdCount != other.collectionAdCount) return false
        return entryPoint == other.entryPoint
    }

    override fun hashCode(): Int {
        var result = collectionId.hashCode()
        result = 31 * result + collectionName.hashCode()
        // The Int count is added as is, since it serves as its own hash. For example, with result
        // 10 and count 3, this step gives 31 * 10 + 3 = 313. Overflow wraps silently in Int
        // arithmetic.
        result = 31 * result + collectionAdCount
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenveLioCollectionSelectedEvent(collectionId=$collectionId, collectionName=$collectionName, collectionAdCount=$collectionAdCount, entryPoint=$entryPoint)"
    }
}
