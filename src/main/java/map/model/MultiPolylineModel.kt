/*
 * A Parcelable metro line made of several polylines, with value equality over all five fields. The
 * parcel holds the four strings, then a count, then each polyline inline. CREATOR rebuilds the
 * model through the private constructor, which reads in that same sequence, so any change to one
 * side must be matched on the other. A null string read from a parcel becomes an empty string.
 */
package map.model

import android.os.Parcel
import android.os.Parcelable

class MultiPolylineModel(
    val polylines: List<PolylineModel>,
    val id: String,
    val fkMetro: String,
    val name: String,
    val color: String
) : Parcelable {
    /**
     * A metro line: [lineId] is its id and [metroId] the metro it belongs to.
     */
    constructor(
        metroId: String,
        lineId: String,
        color: String,
        name: String,
        lines: List<PolylineModel>
    ) : this(polylines = lines, id = lineId, fkMetro = metroId, name = name, color = color)

    // Arguments are read in the order written by writeToParcel
    private constructor(dest: Parcel) : this(
        id = dest.readString() ?: "",
        fkMetro = dest.readString() ?: "",
        name = dest.readString() ?: "",
        color = dest.readString() ?: "",
        polylines = List(dest.readInt()) { PolylineModel.CREATOR.createFromParcel(dest) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(fkMetro)
            writeString(name)
            writeString(color)
            // The count tells the reader how many records follow: for example 3, then three
            // polyline records.
            writeInt(polylines.size)
            // Each polyline writes itself without a class name, unlike writeParcelable. The reader
            // must therefore use PolylineModel.CREATOR directly.
            polylines.forEach { polyline ->
                polyline.writeToParcel(dest, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiPolylineModel) return false

        if (id != other.id) return false
        if (fkMetro != other.fkMetro) return false
        if (name != other.name) return false
        if (color != other.color) return false
        // List equality compares elements in order, using PolylineModel.equals.
        if (polylines != other.polylines) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fkMetro.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + color.hashCode()
        // Uses the same fields as equals, so equal models hash alike.
        result = 31 * result + polylines.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiPolylineModel(id=$id, fkMetro=$fkMetro, name=$name, color=$color, polylines=$polylines)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiPolylineModel> = object : Parcelable.Creator<MultiPolylineModel> {
            override fun createFromParcel(source: Parcel): MultiPolylineModel = MultiPolylineModel(source)

            override fun newArray(size: Int): Array<MultiPolylineModel?> = arrayOfNulls(size)
        }
    }
}
