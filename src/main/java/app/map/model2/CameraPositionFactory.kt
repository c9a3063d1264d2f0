/*
 * Builds the starting camera from the channel config: defaultCenter's first two entries as
 * latitude and longitude, MapConfig.defaultZoom as zoom, and tilt and bearing of zero, wrapped in
 * CameraPositionWrapper.
 */
package app.map.model2

import channel.ChannelFactory
import channel.config
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import maps.CameraPositionWrapper
import maps.GoogleMapUtils

object CameraPositionFactory {
    fun createCameraPosition(): CameraPositionWrapper {
        val zoom = MapConfig.defaultZoom
        val padding = GoogleMapUtils.DEFAULT_PADDING
        val centerCoords = ChannelFactory.config.defaultCenter
        val position = LatLng(centerCoords[0].toDouble(), centerCoords[1].toDouble())
        return CameraPositionWrapper(CameraPosition(position, zoom, 0f, 0f))
    }
}
