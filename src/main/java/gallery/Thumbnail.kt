/*
 * Pairs a thumbnail image URL with an optional label and compares both by value.
 */
package gallery

internal class Thumbnail
    (val imageUrl: String, val label: String?)
{
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is Thumbnail) return false

        if (imageUrl != other.imageUrl) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int{
        var result = imageUrl.hashCode()
        // A null label hashes as 0, so thumbnails without a label still hash consistently.
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String{
        return "Thumbnail(imageUrl=${imageUrl}, label=${label})"
    }
}
