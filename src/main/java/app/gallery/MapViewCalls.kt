package app.gallery

import android.os.Bundle
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

// The calls of the map view under the short names the gallery callback uses.

/** MapView.onCreate: creates the map view's state, from [savedInstanceState] when there is one. */
internal fun MapView.b(savedInstanceState: Bundle?) = onCreate(savedInstanceState)

/** MapView.getMapAsync: [callback] is told when the map is ready. */
internal fun MapView.a(callback: OnMapReadyCallback) = getMapAsync(callback)
