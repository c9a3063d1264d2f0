package app.map.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.T_2
import androidx.lifecycle.c
import app.extensions.isNotNullOrEmpty
import app.flows.CombinedFlow
import app.flows.FlowSharing
import app.flows.SharingPolicies
import app.flows.ValueFlow
import app.handlers.EmptyResult
import app.mapdraw2.ShapeColorRes
import app.main.RouteViewModel
import maps.MapCameraFactory
import it.mivenia.android.mobileservices.maps.model.LatLng
import mapmodel.LatLngZoom

class DrawOnMapViewModel(

 savedStateHandle: SavedStateHandle,

 val mapConfig: ShapeColorRes,

 val geoService: EmptyResult,

 savedArea: List<LatLng>?,

 cameraPosition: LatLngZoom?

) : RouteViewModel() {


 val savedState = savedStateHandle
 val distanceCalculator: MapCameraFactory = MapCameraFactory.DEFAULT

 /**
  * Drawing is enabled initially when a saved area or camera position was passed in.
  */
 val hasInitialData: Boolean = isNotNullOrEmpty(savedArea) || cameraPosition != null

 /**
  * Saved state takes precedence over savedArea, which only seeds the key when it is absent.
  */
 @Suppress("UNCHECKED_CAST")
 val polygonPointsFlow = savedState.c(savedArea, "key_polygon_points") as kotlinx.coroutines.flow.StateFlow<List<LatLng>?>

 val polygonStateFlow: ValueFlow<*>

 val validationFlow: ValueFlow<*>

 /**
  * The drawn shape's state (the polygon, an empty one or drawing off), as the selection observer
  * reads it; same as [polygonStateFlow].
  */
 val drawingStateFlow
  get() = polygonStateFlow

 init {
  val drawingStateFlow = savedState.c(hasInitialData, "key_enable_drawing")
  polygonStateFlow = FlowSharing.toStateFlow(
   CombinedFlow(polygonPointsFlow, drawingStateFlow, PolygonCheckLambda(this, 1)),
   T_2.k(this),
   SharingPolicies.policy(2), DrawingDisabled)
  // The initial value prefers a camera position, then a non-empty saved area, then idle.
  validationFlow = FlowSharing.toStateFlow(
   CombinedFlow(polygonPointsFlow, drawingStateFlow, PolygonCheckLambda(this, 0)),
   T_2.k(this),
   SharingPolicies.policy(2), if (cameraPosition != null) DrawingActive else if (isNotNullOrEmpty(savedArea)) AreaValid else DrawingIdle(false))
 }

 /** Whether the screen was opened from a chat, which takes the drawn area back; false unless the arguments say so. */
 val isOnChat2: Boolean
  get() = savedState.get<Boolean>("key_is_on_chat") ?: false

 /** Sends [action] to the screen; same as [sendRoute]. */
 fun send(action: app.navigation.NavigationAction) = sendRoute(action)


}
