/*
 * Rebuilds the search area models from a parcel. createFromParcel picks the model by id, 19 to 22,
 * and reads its fields straight from the parcel. newArray makes an array whose element type
 * matches that model, so a Java caller can treat it as, say, a Circle array. An unknown id throws
 * when reading but still gets a plain object array.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.search.area.domain.model.AreaStyle
import it.mivenia.android.search.area.domain.model.Circle
import it.mivenia.android.search.area.domain.model.Point2
import it.mivenia.android.search.area.domain.model.Polygon2

/**
 * One creator for the search area models; [id] selects the model. Each branch reads the fields
 * in the order the model's writeToParcel writes them.
 */
class ModelCreator(val id: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (id) {
        19 -> Circle(source.readDouble(), source.readDouble(), source.readDouble())
        20 -> {
            // Each colour is written as a flag int, then the value only when the flag is non-zero:
            // 1 then a colour gives that colour, while 0 alone gives null and the next int read is
            // the stroke flag.
            val fillColor = if (source.readInt() != 0) source.readInt() else null
            val strokeColor = if (source.readInt() != 0) source.readInt() else null
            // The float is read after both colours, so in the parcel it comes last even though it
            // is the first constructor argument.
            AreaStyle(source.readFloat(), fillColor, strokeColor)
        }
        21 -> readPoint(source)
        22 -> {
            // A polygon is written as its point count, then each point as two doubles; a count of
            // 0 gives an empty polygon.
            val count = source.readInt()
            val points = ArrayList<Point2>(count)
            repeat(count) { points.add(readPoint(source)) }
            Polygon2(points)
        }
        else -> throw IllegalArgumentException("No model for creator id $id")
    }

    override fun newArray(size: Int): Array<Any?> = when (id) {
        19 -> arrayOfNulls<Circle>(size)
        20 -> arrayOfNulls<AreaStyle>(size)
        21 -> arrayOfNulls<Point2>(size)
        22 -> arrayOfNulls<Polygon2>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>

    private fun readPoint(source: Parcel) = Point2(source.readDouble(), source.readDouble())
}
