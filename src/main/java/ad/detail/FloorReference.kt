/*
 * Pairs an ad reference with a floor number, either of which may be null. Equality compares both
 * fields, and a null field hashes as 0.
 */
package ad.detail

class FloorReference(
    val adReference: String?,
    val floorNumber: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloorReference) return false
        if (this.adReference != other.adReference) return false
        if (this.floorNumber != other.floorNumber) return false
        return true
    }

    override fun hashCode(): Int {
        val result = this.adReference?.hashCode() ?: 0
        return result * 31 + (this.floorNumber?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The printed label differs from the class name.
        return "ReferenceViewModel(adReference=${this.adReference}, floorNumber=${this.floorNumber})"
    }
}
