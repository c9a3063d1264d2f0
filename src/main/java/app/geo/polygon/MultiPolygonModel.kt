/*
 * Groups the polygons of one area under an id, a title and an optional parent id.
 */
package app.geo.polygon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiPolygonModel(
        val id: String,
        val title: String,
        val polygons: List<PolygonModel>,
        val idParent: String?
) : Parcelable
