/*
 * Holds an optional location and an optional camera position, parcelable so they can travel in a
 * Bundle.
 */
package app.mapdraw2

import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.parcelize.Parcelize
import mapmodel.LatLngZoom

@Parcelize
data class Args(
    val location: Location?,
    val cameraPosition: LatLngZoom?,
) : Parcelable
