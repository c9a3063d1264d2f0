/*
 * When enabled, gives a loaded-agency marker at location with the agency's address, or the paged
 * ad's agency's. Otherwise gives a loading state at location (zoom 15) or the default camera.
 */
package agency.map

import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.model.CameraPosition
import maps.CameraPositionWrapper
import app.map.model2.CameraPositionFactory

internal fun ListingViewModel.cameraState(enabled: Boolean) =
  when {
    enabled -> {
      val address = input.agency?.address
        ?: input.pagedAd?.ad?.agency?.address
      LoadedAgencyMarker(location, address)
    }

    else -> {
      LoadingState(
        if (location != null) {
          CameraPositionWrapper(
            cameraPosition = CameraPosition(T1_2.y(location!!), 15f, 0f, 0f),
          )
        } else {
          CameraPositionFactory.defaultCamera()
        },
      )
    }
  }
