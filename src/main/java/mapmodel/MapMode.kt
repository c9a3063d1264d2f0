package mapmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapMode(val nameResId: Int, val mapType: Int) : Parcelable {
  companion object {
    /**
     * Each mode pairs a string resource id with a map type code.
     */
    val STANDARD = MapMode(2132017751, 1)
    val SATELLITE = MapMode(2132017750, 2)
    val HYBRID = MapMode(2132017748, 4)
    val TERRAIN = MapMode(2132017749, 3)

    /** The plain road map, the same mode as [STANDARD] under the map type's own name. */
    val NORMAL = STANDARD
  }
}
