package app.core

import com.google.android.gms.maps.model.AdvancedMarkerOptions
import mapmodel.MarkerSpec

/** The type of marker the options describe: 1 for an advanced marker, 0 for a plain one. */
internal val MarkerSpec.markerType: Int
    get() = if (this is AdvancedMarkerOptions) 1 else 0
