/*
 * A Parcelable track stored as a list of segments, each a list of Parcelable points. The private
 * constructor reads back the nested layout that writeToParcel produces, using this class's class
 * loader. Equality and hashing delegate to the nested lists.
 */
package map.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable model class for a polyline track.
 */
class PolylineModel(val track: ArrayList<ArrayList<out Parcelable>>) : Parcelable {
    /**
     * A track made of the given segments of points.
     */
    constructor(path: List<List<Parcelable>>) : this(
        path.mapTo(ArrayList<ArrayList<out Parcelable>>()) { ArrayList(it) }
    )

    private constructor(dest: Parcel): this (
        ArrayList<ArrayList<out Parcelable>>().apply {
            repeat(dest.readInt()) {
                add(ArrayList<Parcelable>().apply {
                    repeat(dest.readInt()) {
                        // A null point in the parcel throws here instead of being stored.
                        add(dest.readParcelable<Parcelable>(PolylineModel::class.java.classLoader)!!)
                    }
                })
            }
        })
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For two segments of 3 and 2 points, this writes 2, then 3 and three points, then 2 and
        // two points.
        dest.writeInt(track.size)
        track.forEach {
            dest.writeInt(it.size)
            it.forEach { latLng ->
                dest.writeParcelable(latLng, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolylineModel) return false

        if (track != other.track) return false

        return true
    }

    override fun hashCode(): Int {
        return track.hashCode()
    }

    override fun toString(): String {
        return "PolylineModel(track=$track)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolylineModel> = object : Parcelable.Creator<PolylineModel> {
            override fun createFromParcel(source: Parcel): PolylineModel = PolylineModel(source)

            override fun newArray(size: Int): Array<PolylineModel?> = arrayOfNulls(size)
        }
    }
}
