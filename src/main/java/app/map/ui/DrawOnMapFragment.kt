/*
 * Lets the user trace an area with a finger on a gesture overlay laid over the map and turns the
 * finished stroke into map coordinates. DrawOnMapViewModel reduces and stores those points under
 * key_polygon_points, and its combined flows turn the stored points and the drawing flag into
 * polygon and validation states, which a job started in onViewCreated collects. The host
 * LocationPickerViewModel's saved state carries values shared with the picker:
 * key_location_target, key_user_location and key_selected_address. Tapping the cancel marker
 * resets both the points and the drawing flag in the draw model's saved state.
 */
package app.map.ui

import android.gesture.GestureOverlayView
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.b
import androidx.lifecycle.d
import app.databinding.FragmentDrawOnMapBinding
import app.extensions.translationYAnimator
import app.factory.ProducerLambda
import app.fragments.FragmentLambdaWrapper
import app.helpers.FragmentViewBindings
import app.locality.location.UserLocation
import app.mapdraw2.LocationPickerViewModel
import it.mivenia.android.R
import map.shape.MapShape
import maps.MapMarker
import app.galsatro.AppMapAdapter
import app.projection.ScreenProjection
import app.projection.fromScreenLocation
import app.store.StoreProducer
import app.tasks.Launchers
import app.ui.controls.FeedbackAnimatorListener
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.material.button.MaterialButton
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Implements OnGestureListener so the overlay reports each finished stroke, but only
 * onGestureEnded does any work.
 */
class DrawOnMapFragment : BaseMapFragment(0), GestureOverlayView.OnGestureListener {
    /**
     * Read by onReset, which leaves the container enabled only while this is false.
     */
    var locationFollowing: Boolean = false
    /**
     * onDrawingStarted removes this marker from the map, when one is set, before it saves the
     * address.
     */
    var pendingCallback: MapMarker? = null

    val binding: FragmentDrawOnMapBinding by FragmentViewBindings.viewBinding(
        this,
        DrawOnMapBindingLambda(1),
        DrawOnMapBindingLambda.instance,
    )

    /**
     * ViewModelLazy creates or fetches the model on the first read of hostViewModel, taking store,
     * factory and extras from ViewModelLambda kinds 0, 2 and 1.
     */
    @Suppress("UNCHECKED_CAST")
    val hostViewModelProvider = ViewModelLazy(
        LocationPickerViewModel::class,
        ViewModelLambda(this, 0) as () -> androidx.lifecycle.ViewModelStore,
        ViewModelLambda(this, 2) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ViewModelLambda(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras,
    )

    val hostViewModel: LocationPickerViewModel
        get() = hostViewModelProvider.value

    /** The screen's views, under the name the map state collector reads them by. */
    val binding51: FragmentDrawOnMapBinding
        get() = binding

    /** The map, under the name the click listener reads it by; null until the map is ready. */
    val mapAdapter: AppMapAdapter?
        get() = map

    /** Shows [message] in place of the draw and cancel buttons. */
    fun showMessage(message: String) = showMessage(this, message)

    /** Draws [shape] on the map with its cancel marker at [cancelMarkerPosition]. */
    fun drawPolygon(shape: MapShape, cancelMarkerPosition: LatLng?, animate: Boolean) =
        showShape(shape, cancelMarkerPosition, animate)

    /** Adds the marker drawn from [drawableRes] at [position], titled [title]; null if not added. */
    fun addMarker(drawableRes: Int, position: LatLng, title: String): MapMarker? =
        showMarker(drawableRes, position, title)

    /** Moves the camera to [position], keeping the current zoom, once the map is ready. */
    fun onMapClick(position: LatLng) = BaseMapFragment.onMapClick(this, position)

    val drawViewModelProvider: ViewModelLazy<DrawOnMapViewModel>

    init {
        val fragmentProducer = FragmentLambdaWrapper(this, 1)
        // One owner is resolved lazily and shared by the store, factory and extras producers, so
        // all three see the same owner; NONE mode takes no lock, so this must be read from a
        // single thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, FactoryLambda(ViewModelLambda(this, 3), 0))
        drawViewModelProvider = ViewModelLazy(
            DrawOnMapViewModel::class,
            StoreProducer(ownerLazy, 5),
            ProducerLambda(16, this, ownerLazy),
            ProducerLambda(15, fragmentProducer, ownerLazy),
        )
    }

    val drawViewModel: DrawOnMapViewModel
        get() = drawViewModelProvider.value

    /**
     * True when the map was opened without tiles (type 0, which the base screen picks when the
     * arguments carry a location); once the map is ready it gets the normal type.
     */
    val applyMapType: Boolean
        get() = getShapeArguments().location != null

    /**
     * Runs once the map can be used: marks it ready, locks the container while location following
     * is on, and gives a map opened without tiles its normal type.
     */
    override fun onReset() {
        mapReady = true
        setContainerEnabled(!locationFollowing)
        if (applyMapType) {
            map?.setMapType(1)
        }
    }

    override fun getActionButton(): MaterialButton {
        return binding.buttonMyLocation
    }

    /**
     * The icon tint follows the location state: disabled until a location exists, interactive near
     * the target, primary otherwise. With no map or camera position, no target is written.
     */
    override fun onAction() {
        if (locationReady) {
            if (isLocationNearTarget()) {
                setButtonIconTint(R.attr.colorContentInteractive)
            } else {
                setButtonIconTint(R.attr.colorContentPrimary)
            }
        } else {
            setButtonIconTint(R.attr.colorContentDisabled)
        }
        binding.drawButton.isEnabled = true
        val position = map?.getCameraPosition2()
        if (position != null) {
            // Hands the camera target to the host's saved state under key_location_target.
            hostViewModel.savedStateHandle.d(position.target, "key_location_target")
        }
    }
    /**
     * Kind 1 passes null under key_selected_address; any other kind disables the draw button
     * instead. Both paths then clear the address query.
     */
    override fun onSelected(i: Int) {
        if (i == 1) {
            hostViewModel.savedStateHandle.d(null, "key_selected_address")
        } else {
            binding.drawButton.isEnabled = false
        }
        hostViewModel.clearAddressQuery()
    }

    override fun onDrawingStarted() {
        pendingCallback?.remove()
        val viewModel = hostViewModel
        // This is the position that onPositionSelected put under key_user_location; when none is
        // stored, no address is saved.
        val pos = viewModel.savedStateHandle.b("key_user_location") as LatLng?
        pos?.let {
            viewModel.saveSelectedAddress(
              UserLocation(viewModel.userLocationText.userLocationText, pos, R.drawable.draw_on_map_fragment_icon))
        }
        hostViewModel.clearAddressQuery()
    }

    override fun onPositionSelected(latLng: LatLng?) {
        hostViewModel.savedStateHandle.d(latLng, "key_user_location")
    }

    /**
     * The position is not used; a new location only clears the address query.
     */
    override fun onLocation(latLng: LatLng?) {
        hostViewModel.clearAddressQuery()
    }

    override fun clearMapOverlays() {
        super.clearMapOverlays()
        // Also wipes the strokes on the overlay, without a fade, so an old trace does not outlast
        // the map overlays.
        binding.gestureOverlay.clear(false)
    }

    override fun onGesture(overlay: GestureOverlayView, event: MotionEvent) {
        // Not required
    }

    override fun onGestureCancelled(overlay: GestureOverlayView, event: MotionEvent) {
        // Not required
    }

    /**
     * With no projection, for example before the map is ready, the stroke is dropped. Otherwise
     * each stroke point becomes a LatLng, and SavePolygonLambda reduces and stores the list in the
     * draw model.
     */
    override fun onGestureEnded(overlay: GestureOverlayView, event: MotionEvent) {
        val projection = map?.getProjection() ?: return
        val poly = overlay.currentStroke.map { point ->
            val screenPoint = Point(point.x.toInt(), point.y.toInt())
            val l = (projection.delegate as ScreenProjection).fromScreenLocation(screenPoint)
            T1_2.z(l)
        }
        val viewModel = drawViewModel
        Launchers.start(T_2.k(viewModel), null, null, SavePolygonLambda(viewModel, poly), 3)
        hostViewModel.clearAddressQuery()
    }

    override fun onGestureStarted(overlay: GestureOverlayView, event: MotionEvent) {
        // Not required
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gestureOverlay = binding.gestureOverlay
        // Starts disabled, so the overlay records no strokes until something enables it.
        gestureOverlay.isEnabled = false
        gestureOverlay.addOnGestureListener(this)

        // The two listener kinds tell the cancel button (1) from the draw button (0).
        binding.cancelButton.setOnClickListener(DrawOnMapClickListener(this, 1))
        binding.drawButton.setOnClickListener(DrawOnMapClickListener(this, 0))
        binding.buttonConfirm.setOnClickListener(MapClickListener(1, this))

        // When the arguments already carry a polygon or a position, the panel appears at once.
        // Otherwise it slides to 0 over 200 ms, and FeedbackAnimatorListener kind 2 follows the
        // animation.
        if (getShapeArguments().polygon != null ||
                getShapeArguments().position != null) {
            binding.drawPanel.translationY = 0f
        } else {
            val animator = translationYAnimator(binding.drawPanel, 0f)
            animator.addListener(FeedbackAnimatorListener(this, 2))
            animator.setDuration(200)
            animator.start()
        }

        // The job is started on the view lifecycle, so it is tied to this view, not to the
        // fragment.
        Launchers.start(T_2.i(viewLifecycleOwner), null, null, RepeatOnStartedJob(this, null), 3)
    }

    override fun onSelectionMade(mapState: AppMapAdapter) {
        super.onSelectionMade(mapState)
        // The map's top padding equals the panel's height, so the map keeps its content out from
        // under the panel. If the panel has not been laid out yet, its height and the padding are
        // 0.
        val topBar = binding.drawPanel.height
        map?.setPadding(
            0, topBar)
    }

    /**
     * Only the marker with id "cancel_marker" is consumed. It passes null points and a false
     * drawing flag under the keys the draw model's flows are built from. Every other marker
     * returns false.
     */
    override fun matches(l: MapMarker): Boolean {
        if (l.id() == "cancel_marker") {
            val savedState = drawViewModel.savedState
            savedState.d(null, "key_polygon_points")
            savedState.d(false, "key_enable_drawing")
            return true
        }

        return false
    }

    companion object {

        @JvmStatic
        fun showMessage(fragment: DrawOnMapFragment, message: String) {
            val binding = fragment.binding
            binding.messageText.text = message
            binding.messageText.visibility = View.VISIBLE
            binding.drawButton.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
        }

    }
}
