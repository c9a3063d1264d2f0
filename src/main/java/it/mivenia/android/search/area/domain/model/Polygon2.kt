package it.mivenia.android.search.area.domain.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ModelCreator

/**
 * A class that defines a polygon of points.
 */
data class Polygon2(
    /**
     * The list of points that make up the area borders.
     */
    val points: ArrayList<Point2>,
) : AreaStyle(), Parcelable {
    /** A polygon of [points], in order; the list is copied. */
    constructor(points: List<Point2>) : this(ArrayList(points))

    /** @suppress */
    override fun describeContents(): Int = 0

    /** @suppress */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            // Point count is written first so the reader knows how many points follow; an empty
            // list writes just 0.
            writeInt(points.size)
            points.forEach {
                // Each point writes two doubles, so three points take a count plus six doubles.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Equality and hash use only the point list, in order; style fields are ignored.
     */
    override fun hashCode(): Int = points.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Polygon2) return false

        return points == other.points
    }

    /** @suppress */
    override fun toString(): String {
        return "Polygon(points=$points)"
    }

    companion object {
        /**
         * The cast is unchecked, so ModelCreator(22) must produce Polygon2 instances.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Polygon2> = ModelCreator(22) as Parcelable.Creator<Polygon2>
    }
}
