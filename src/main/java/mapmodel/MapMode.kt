package mapmodel

import android.os.Parcelable
import it.mivenia.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapMode(val nameResId: Int, val mapType: Int) : Parcelable {
  companion object {
    /**
     * Each mode pairs a string resource id with a map type code.
     */
    val STANDARD = MapMode(R.string.standard, 1)
    val SATELLITE = MapMode(R.string.satellite, 2)
    val HYBRID = MapMode(R.string.hybrid, 4)
    val TERRAIN = MapMode(R.string.terrain, 3)

    /** The plain road map, the same mode as [STANDARD] under the map type's own name. */
    val NORMAL = STANDARD
  }
}
