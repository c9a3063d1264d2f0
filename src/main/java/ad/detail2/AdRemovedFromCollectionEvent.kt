/*
 * Records an ad being removed from one or more collections. It carries the listing id, the
 * affected collection ids and the entry point that getInfo reports. Equality and hashing are
 * value-based over all three fields, so two events for the same removal compare equal.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

class AdRemovedFromCollectionEvent(
    val idListing: String,
    val collectionsIds: Set<String>,
    val entryPoint: EntryPoint
) : HasInfo {
    override fun getInfo(): EntryPoint = entryPoint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRemovedFromCollectionEvent) return false

        if (idListing != other.idListing) return false
        // Set equality ignores order, so the sets {a, b} and {b, a} match here and also hash
        // alike.
        if (collectionsIds != other.collectionsIds) return false
        return entryPoint == other.entryPoint
    }

    override fun hashCode(): Int {
        var result = idListing.hashCode()
        result = 31 * result + collectionsIds.hashCode()
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdRemovedFromCollectionEvent(idListing=$idListing, collectionsIds=$collectionsIds, entryPoint=$entryPoint)"
    }
}
