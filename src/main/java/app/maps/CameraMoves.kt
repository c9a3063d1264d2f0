package app.maps

import camera.CameraUpdates
import cameramoves.CameraMove
import com.google.android.gms.internal.measurement.T1_2
import it.mivenia.android.mobileservices.maps.model.LatLng

/** Builds the camera moves of the maps; one shared instance serves every map. */
class CameraMoves private constructor() {

    /** The move that centres the camera on [position], keeping the zoom. */
    fun toPosition(position: LatLng): CameraMove = CameraMove(CameraUpdates.newLatLng(T1_2.y(position)))

    companion object {
        @JvmField
        val shared = CameraMoves()
    }
}
