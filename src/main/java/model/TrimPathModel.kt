package model

/**
 * A trim path of an animated shape: the part of the paths drawn runs from [start] to [end] (in
 * percent of the path length), shifted by [offset] (in degrees). [type] 1 trims every path of the
 * group at once, each on its own; 2 trims the paths one after the other, as one path.
 */
class TrimPathModel(
    @JvmField val name: String?,
    @JvmField val type: Int,
    @JvmField val start: AnimatableFloatValue,
    @JvmField val end: AnimatableFloatValue,
    @JvmField val offset: AnimatableFloatValue,
    @JvmField val hidden: Boolean,
) {
    override fun toString(): String =
        "Trim Path: {start: " + start + ", end: " + end + ", offset: " + offset + "}"
}
