/*
 * Holds one snapshot of what the gallery screen shows: item, thumbnail, label and tag lists, the
 * toolbar and report-button flags, the current position and the item type. Equality and hashing
 * cover all eight fields, so two snapshots that differ only in position are unequal. Copy keeps
 * every other field and swaps in the new position.
 */
package gallery

internal class GalleryState(
    @JvmField val items: List<*>,
    val thumbs: List<*>,
    val labels: List<*>,
    @JvmField val tags: List<*>,
    val isToolbarEnabled: Boolean,
    val isReportImageEnabled: Boolean,
    @JvmField val currentPosition: Int,
    val itemType: Int
) {
    /**
     * Lists compare with their own equals, so two distinct lists holding equal elements in the
     * same order count as equal.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is GalleryState) return false

        if (items != other.items) return false
        if (thumbs != other.thumbs) return false
        if (labels != other.labels) return false
        if (tags != other.tags) return false
        if (isToolbarEnabled != other.isToolbarEnabled) return false
        if (isReportImageEnabled != other.isReportImageEnabled) return false
        if (currentPosition != other.currentPosition) return false
        if (itemType != other.itemType) return false

        return true
    }

    /**
     * Uses the same eight fields as equals, in the same order, so equal states always hash
     * equally; the Int position is added as is, since an Int's hash is its own value.
     */
    override fun hashCode(): Int{
        var result = items.hashCode()
        result = 31 * result + thumbs.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + isToolbarEnabled.hashCode()
        result = 31 * result + isReportImageEnabled.hashCode()
        result = 31 * result + currentPosition
        result = 31 * result + itemType.hashCode()
        return result
    }

    /** The same state at position [index]. */
    fun copy(index: Int): GalleryState =
        GalleryState(items, thumbs, labels, tags, isToolbarEnabled, isReportImageEnabled, index, itemType)

    override fun toString(): String{
        val itemList = items
        val thumbList = thumbs
        val labelList = labels
        val tagList = tags
        val toolbarEnabled = isToolbarEnabled
        val reportImageEnabled = isReportImageEnabled
        val position = currentPosition
        val type = itemType
        return "Success(items=${itemList}, thumbs=${thumbList}, labels=${labelList}, tags=${tagList}, isToolbarEnabled=${toolbarEnabled}, isReportImageEnabled=${reportImageEnabled}, currentPosition=${position}, itemType=${type})"
    }
}
