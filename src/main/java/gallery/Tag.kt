/*
 * Describes a counted tag by id, count, label and start position, with value semantics: equals,
 * hashCode and toString all use those four fields.
 */
package gallery

class Tag(
    override val id: String,
    override val count: Int,
    val label: String,
    val startAt: Int
) : CountedItem {
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is Tag) return false

        if (this.id != other.id) return false
        if (count != other.count) return false
        if (label != other.label) return false
        if (startAt != other.startAt) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, so equal tags always hash equally.
     */
    override fun hashCode(): Int{
        var result = id.hashCode()
        result = 31 * result + count
        result = 31 * result + label.hashCode()
        result = 31 * result + startAt
        return result
    }

    override fun toString(): String{
        return "Tag(id=${id}, count=${count}, label=${label}, startAt=${startAt})"
    }

}
