/*
 * Shows a map in a child map fragment and draws one area on it, a polygon or a circle, with a
 * cancel marker and a center marker, framing it with the camera. The kind value picks the layout
 * and the component-context and attach checks. onCreate builds map options from the "key_args"
 * arguments and adds or reuses the map fragment; onSelectionMade then takes the map, wires
 * listeners and draws any shape showShape kept while the map was missing. onViewCreated creates
 * the location clients and runs the provider, permission and settings checks that the location
 * button repeats; onDestroyView removes updates and drops the clients.
 */
package app.map.ui

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ad.parcel.MapBounds
import ad.parcel.MapPoint
import adapters.FunctionAdapter
import app.animation.values.LocationSettingsBuilder
import app.common.MapFragmentFactory
import app.handlers.DispatchHandler
import app.logging2.Logger3
import app.map.FactoryProvider
import map.MapHolder
import app.map.draw.DrawAroundPointOnMapFragment
import app.map.draw.DrawAroundPointOnMapFragmentInjector
import app.map.model2.FilterPredicate
import app.map.model2.LatLngListener
import app.map.model2.MapActionListener
import app.map.model2.MapDefaults
import app.map.model2.MapHelper
import app.map.model2.MapSelectionListener
import app.map.model2.Refreshable
import app.map.model2.SelectionListener
import map.shape.CircleShape
import map.shape.MapShape
import map.shape.PolygonShape
import app.galsatro.AppMapAdapter
import app.mapdraw2.LocationArgs
import app.mapdraw2.MapResultCallback
import app.mapdraw2.MapStateHandler
import app.note.MultiResultContract
import app.theme.attrs.ContextUtils
import app.ui.ResourceValueGetter
import app.usecase.AppServiceLocator
import bundles.BundleUtils
import camera.CameraAnimator
import checks.StateChecks
import componentmanager.ComponentContextWrapper
import componentmanager.FragmentComponentHolder
import components.ComponentHolder
import k.TaggedDispatcher
import functions.MappedFunction
import locality.SettingsHelper
import locationrequest.LocationRequestConfig
import mapgeo.MapGeoMapper
import mapmodel.MapOverlay
import maps.GoogleCircleWrapper
import maps.MapMarker
import maps.MapPolygon
import maps.MarkerIcons
import lorrirex.MapDelegate
import permissions.PermissionChecks
import reactive.ReactiveChain
import reactive.ReactiveStep
import reactive.ResultObserver
import results.ResultFunction
import shapes.ShapeFactory
import tasks.TaskUtils
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.util.concurrent.TimeUnit
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import it.mivenia.android.core.R

/**
 * Subclasses supply the location button, the drawing callbacks and marker handling; the
 * two-argument constructor takes a layout and a flag it ignores, while the kind constructor also
 * creates the lock that generatedComponent needs.
 */
abstract class BaseMapFragment(
    @LayoutRes layoutId: Int,
    @Suppress("UNUSED_PARAMETER") unusedFlag: Boolean
) :
    Fragment(layoutId),
    ComponentHolder,
    MapSelectionListener,
    Refreshable,
    LatLngListener,
    MapActionListener,
    FilterPredicate,
    SelectionListener {

    // 0 backs DrawHostFragment, any other value DrawAroundPointOnMapFragment
    var kind = 0
    /**
     * Guards the first creation of componentManager; it is set only in the kind constructor.
     */
    lateinit var componentManagerLock: Any
    /**
     * Set on the first attach so the type checks in onAttach run once per instance.
     */
    var injected = false
    var componentContext: ComponentContextWrapper? = null
    /**
     * When true, getContext builds the wrapper even while the host context is null; it is set from
     * io.sentry.config.a_2.t the first time the wrapper is made.
     */
    var disableGetContextFix = false
    @Volatile
    var componentManager: FragmentComponentHolder? = null

    /**
     * Kind 1 selects the point-drawing layout and any other value the draw-host layout, while
     * getContext and onAttach split on 0 instead.
     */
    constructor(kind: Int) : this(
        when (kind) {
            1 -> R.layout.fragment_draw_around_point_on_map
            else -> R.layout.fragment_draw_host
        },
        false
    ) {
        this.kind = kind
        componentManagerLock = Any()
        injected = false
    }

    /** The map's location button, as each screen gives it through [getActionButton]. */
    @get:JvmName("actionButtonView")
    val actionButton: MaterialButton
        get() = getActionButton()

    /** The screen's location button. */
    abstract fun getActionButton(): MaterialButton

    abstract fun onDrawingStarted()

    abstract fun onPositionSelected(position: LatLng?)

    /** A tap on a marker of the map; the screen handles it in [onMarkerClick]. */
    override fun matches(mapMarker: MapMarker): Boolean = onMarkerClick(mapMarker)

    /** Handles a tap on [marker]; true consumes it. No marker is handled here. */
    open fun onMarkerClick(marker: MapMarker): Boolean = false

    /**
     * Marks the map ready, which is what lets onMapClick move the camera.
     */
    override fun onReset() {
        mapReady = true
    }

    @set:JvmName("setContainerEnabledFlag")
    var containerEnabled = false
    var polygon: MapPolygon? = null
    var centerMarker: MapMarker? = null
    var circle: GoogleCircleWrapper? = null
    /**
     * Kept when showShape runs before the map arrives; onSelectionMade draws it, and a completed
     * draw clears it together with pendingPosition.
     */
    var pendingShape: MapShape? = null
    var cancelMarker: MapMarker? = null
    var pendingPosition: LatLng? = null
    var mapReady = false
    var map: AppMapAdapter? = null
    var locationClient: TaggedDispatcher? = null
    var settingsClient: DispatchHandler? = null
    /**
     * Read by centerOnLastLocation and isLocationNearTarget, which do nothing or return false
     * while it is null.
     */
    var lastLocation: Location? = null
    /**
     * When true, the location button moves straight to lastLocation instead of starting the
     * permission and settings checks.
     */
    var locationReady = false
    lateinit var mapGeoMapper: MapGeoMapper
    var cameraAnimator: CameraAnimator? = null

    /**
     * Asks for an update every 5 seconds, that is 5000 ms.
     */
    val locationRequest = LocationRequestConfig().apply {
        priority = 100
        intervalMillis = TimeUnit.SECONDS.toMillis(5)
    }
    /**
     * Wraps the single request; checkLocationSettings maps each entry into the Play services
     * settings request.
     */
    val locationSettingsRequest = LocationSettingsBuilder(arrayListOf(locationRequest))

    val settingsHelper = SettingsHelper(this, 1)

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created; the result goes to MapResultCallback(this, 1).
     */
    val locationSettingsLauncher = registerForActivityResult(
        MultiResultContract(25),
        MapResultCallback(this, 1)
    )

    /**
     * The permission request launched from onViewCreated and from the location button; its result
     * goes to MapResultCallback(this, 2).
     */
    val locationPermissionLauncher = registerForActivityResult(
        MultiResultContract(22),
        MapResultCallback(this, 2)
    )

    /** The location button; the same view as [actionButton]. */
    val locationButton: MaterialButton
        get() = actionButton

    /** Opens the dialog that lets the user turn on the location settings; [locationSettingsLauncher]. */
    val resolutionLauncher
        get() = locationSettingsLauncher

    /** Receives the location updates [locationClient] delivers; [settingsHelper]. */
    val locationCallback
        get() = settingsHelper

    /**
     * Whether the user's location is wanted on the map; cleared when the user declines to turn
     * the location settings on, so the request is not retried.
     */
    var isUserLocationRequested = false

    /** Whether the camera has framed the user's own location. */
    var userLocationFramedState = false

    /** Marks whether the camera has framed the user's own location. */
    fun setUserLocationFramed(framed: Boolean) {
        userLocationFramedState = framed
    }

    /** Told the map state once the camera has reached a target; none until a screen sets one. */
    var mapStateHolder: MapStateHolder? = null

    /** The location permission was granted: check the location settings before asking for updates. */
    fun onLocationPermissionGranted() {
        checkLocationSettings()
    }

    /**
     * Each lazy value is built on first read and then kept; the values are cast where used:
     * boundsPadding to Number, the polygon and circle factories to ShapeFactory, markerFactory to
     * MapHolder.
     */
    val defaultZoom by lazy(ResourceValueGetter(R.dimen.map_default_zoom, 3, this))
    val boundsPadding by lazy(FactoryProvider(this, 3))
    val polygonFactory by lazy(FactoryProvider(this, 2))
    val circleFactory by lazy(FactoryProvider(this, 1))
    val markerFactory by lazy(FactoryProvider(this, 0))

    /**
     * Double-checked locking: the volatile componentManager is read without the lock and created
     * under it only when still null, so concurrent callers share one holder.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentHolder(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Without a host context it returns null unless disableGetContextFix is set; otherwise it
     * creates the wrapper on first use and returns it in place of the plain host context.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        when (kind) {
            0 -> ensureComponentContext()
            else -> ensureComponentContextForPointDrawing()
        }
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return T1_2.m(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper, which is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    open fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            disableGetContextFix = io.sentry.config.a_2.t(super.getContext())
        }
    }

    /**
     * The same steps as ensureComponentContext, taken on the non-zero kind path so each can be
     * overridden on its own.
     */
    open fun ensureComponentContextForPointDrawing() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            disableGetContextFix = io.sentry.config.a_2.t(super.getContext())
        }
    }

    /**
     * super.onAttach runs first so that super.getContext() is set before the wrapper is built from
     * it.
     */
    override fun onAttach(context: Context) {
        when (kind) {
            0 -> {
                super.onAttach(context)
                ensureComponentContext()
                if (!injected) {
                    injected = true
                    // Nothing is injected; the casts only check the generated component and fragment types
                    generatedComponent() as DrawHostFragmentInjector
                    this as DrawHostFragment
                }
            }
            else -> {
                super.onAttach(context)
                ensureComponentContextForPointDrawing()
                if (!injected) {
                    injected = true
                    // The casts throw ClassCastException when the component or the fragment does
                    // not match the kind, so attach fails at once.
                    generatedComponent() as DrawAroundPointOnMapFragmentInjector
                    this as DrawAroundPointOnMapFragment
                }
            }
        }
    }

    /**
     * Rejects a second attach to another activity: an existing wrapper must resolve to this same
     * activity, or checkState fails with the message shown.
     */
    final override fun onAttach(activity: Activity) {
        when (kind) {
            0 -> {
                super.onAttach(activity)
                val contextWrapper = componentContext
                StateChecks.checkState(
                    contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) === activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                )
                ensureComponentContext()
                if (!injected) {
                    injected = true
                    generatedComponent() as DrawHostFragmentInjector
                    this as DrawHostFragment
                }
            }
            else -> {
                super.onAttach(activity)
                val contextWrapper = componentContext
                StateChecks.checkState(
                    contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) === activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                )
                ensureComponentContextForPointDrawing()
                if (!injected) {
                    injected = true
                    generatedComponent() as DrawAroundPointOnMapFragmentInjector
                    this as DrawAroundPointOnMapFragment
                }
            }
        }
    }

    /**
     * Updates are removed while the client still exists, since only it can unregister
     * settingsHelper; the clients and the animator are rebuilt in onViewCreated.
     */
    override fun onDestroyView() {
        locationClient?.removeLocationUpdates(settingsHelper)
        cameraAnimator = null
        locationClient = null
        settingsClient = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppServiceLocator.ensureReady()

        val fragmentActivity = requireActivity()
        // Made anew on each view creation because onDestroyView clears them; checkLocationSettings
        // returns early until this has run.
        settingsClient = DispatchHandler(LocationServices.getSettingsClient(fragmentActivity), 20)
        locationClient = TaggedDispatcher(LocationServices.getFusedLocationProviderClient(fragmentActivity), 12)
        // The animator from onCreate serves the first view; it is rebuilt only after onDestroyView
        // has cleared it.
        if (cameraAnimator == null) {
            cameraAnimator = CameraAnimator(AppServiceLocator.mapServices(), resources.displayMetrics, MapStateHandler(this, 1))
        }

        // With no activity the button is only tinted and nothing is requested.
        val context: Context? = activity
        if (context == null) {
            Logger3.warning("Utils", "Context is null")
            setButtonIconTint(R.attr.colorActive)
        } else {
            val manager = context.getSystemService("location") as LocationManager
            // isProviderEnabled throws IllegalArgumentException for an unknown provider, which
            // counts as disabled; gps off with network on still goes ahead.
            val gpsEnabled = try {
                manager.isProviderEnabled("gps")
            } catch (e: IllegalArgumentException) {
                Logger3.error("Utils", "Provider gps is null", null)
                false
            }
            var networkEnabled = false
            try {
                networkEnabled = manager.isProviderEnabled("network")
            } catch (e: IllegalArgumentException) {
                Logger3.error("Utils", "Provider network is null", null)
            }
            // Either provider is enough; with both off the button is only tinted and the checks
            // wait for a tap.
            if (gpsEnabled || networkEnabled) {
                // A check result of 0 is treated as granted; otherwise fine and coarse permissions
                // are requested together.
                if (PermissionChecks.check(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    checkLocationSettings()
                } else {
                    locationPermissionLauncher.launch(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    )
                }
            } else {
                setButtonIconTint(R.attr.colorActive)
            }
        }

        // Runs on every path, so the button is tinted even where a branch above already did it.
        setButtonIconTint(R.attr.colorActive)
        // My location: the camera goes to the last fix, or to the first one once the permission
        // and the location settings allow the updates.
        actionButton.setOnClickListener {
            isUserLocationRequested = true
            // With locationReady the tap goes straight to an animated move at zoom 15.
            if (locationReady) {
                centerOnLastLocation(true)
            } else if (PermissionChecks.check(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                checkLocationSettings()
            } else {
                locationPermissionLauncher.launch(
                    arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                )
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both reads take LocationArgs from "key_args"; requireArguments and the !! in
        // getShapeArguments throw when it is missing.
        val shapeArguments = getShapeArguments()
        val locationArguments = getShapeArguments()

        val mobileServices = AppServiceLocator.mapServices()
        AppServiceLocator.ensureInitialized()
        mapGeoMapper = MapGeoMapper.DEFAULT
        AppServiceLocator.provider.getMobileServicesProvider()
        val displayMetrics = resources.displayMetrics
        val animator = MapStateHandler(this, 1)
        cameraAnimator = CameraAnimator(mobileServices, displayMetrics, animator)
        AppServiceLocator.provider.getMobileServicesProvider()
        val cameraPosition = shapeArguments.cameraPosition
        // Without a saved camera position the config's defaultCoordinates give latitude at index 0
        // and longitude at index 1, and zoom falls back to MapDefaults.DEFAULT_ZOOM.
        val latLng = cameraPosition?.latLng ?: LatLng(
            (AppServiceLocator.getConfig().defaultCoordinates()[0] as Number).toDouble(),
            (AppServiceLocator.getConfig().defaultCoordinates()[1] as Number).toDouble()
        )
        val zoom = cameraPosition?.zoom ?: MapDefaults.DEFAULT_ZOOM
        // 0 when the arguments carry a location, 1 when they don't.
        val mapType = if (locationArguments.location == null) 1 else 0
        val position = CameraPosition(T1_2.y(latLng), zoom, 0.0f, 0.0f)
        val target = T1_2.z(position.target)
        // useViewLifecycleInFragment(false) ties the map to the map fragment's own lifecycle
        // rather than its view's.
        val options = GoogleMapOptions()
            .useViewLifecycleInFragment(false)
            .mapType(mapType)
            .camera(CameraPosition(T1_2.y(target), position.zoom, position.tilt, position.bearing))

        // After recreation the fragment manager restores the map fragment in map_container;
        // reusing it and adding only when none exists keeps a single map fragment there.
        val existingMapFragment = childFragmentManager.findFragmentById(R.id.map_container)
        val mapFragment = restoredOrNew(existingMapFragment) { MapFragmentFactory.create(options) }

        if (existingMapFragment == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.map_container, mapFragment, null)
            fragmentTransaction.commit()
        }
        // This fragment, a MapSelectionListener, is the target of the async load; until the map
        // arrives showShape only stores its shape.
        mobileServices.loadMapAsync(mapFragment, this)
    }

    /**
     * Falls back to create() when existing is null or not a T; since T is erased, the cast checks
     * only against Fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> restoredOrNew(existing: Fragment?, create: () -> T): T =
        existing as? T ?: create()

    /**
     * Inflated views get a ComponentContextWrapper around the inflater, so their context leads
     * back to this fragment's component.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    /**
     * Registers this fragment for load, long-click, marker-drag, camera and circle-click events,
     * floors the zoom at defaultZoom and turns indoor maps off.
     */
    override fun onSelectionMade(map: AppMapAdapter) {
        map.setOnMapLoadedListener(this)
        map.setOnMapLongClickListener(this)
        map.setOnMarkerDragListener(this)
        map.setCameraChangeListener(this)
        map.setOnCircleClickListener(this)
        map.setMinZoom((defaultZoom as Number).toFloat())
        map.setIndoorEnabled(false)
        val uiSettings = map.getUiSettings()
        uiSettings.x(false)
        uiSettings.y()
        (uiSettings.a_7 as MapDelegate).applyDefaults()

        val context = requireContext()
        MapHelper.applyMapStyle(map, context, false)

        // map must be stored before setContainerEnabled, which leaves the view alone while map is
        // null; the container starts disabled.
        this.map = map
        setContainerEnabled(false)

        // A shape requested before the map arrived is drawn now, without animation.
        val mapShape = pendingShape
        if (mapShape != null) {
            showShape(mapShape, pendingPosition, false)
        }
    }

    companion object {
        @JvmStatic
        fun onMapClick(fragment: BaseMapFragment, point: LatLng) {
            if (fragment.mapReady) {
                val map = fragment.map
                if (map != null) {
                    val target = MapPoint(point.latitude, point.longitude, map.getCameraPosition().zoom, null)
                    fragment.cameraAnimator?.animate(map, target, true)
                }
            }
        }
    }

    fun getShapeArguments(): LocationArgs {
        val bundle = requireArguments()
        return BundleUtils.getParcelableCompat(bundle, "key_args", LocationArgs::class.java)!!
    }

    fun checkLocationSettings() {
        // Returns without effect before onViewCreated or after onDestroyView, while settingsClient
        // is null.
        val handler = settingsClient ?: return
        val requests = locationSettingsRequest.requests.map { z1_2.O(it) }
        val settingsRequest = LocationSettingsRequest.Builder()
            .addAllLocationRequests(requests)
            .setAlwaysShow(true)
            .build()
        // The settings task becomes a reactive source, passes through two mapping steps, and its
        // results go to MapResultCallback(this, 0) and MapStateHandler(this, 0).
        val task = (handler.client as SettingsClient).checkLocationSettings(settingsRequest)
        val source = TaskUtils.toReactive(task)
        val mapped = ReactiveChain(ReactiveStep(source, FunctionAdapter(MappedFunction(27), 4), 5))
        val resolved = ReactiveChain(ReactiveStep(mapped, ResultFunction(10), 6))
        val stateHandler = FunctionAdapter(MapStateHandler(this, 0), 6)
        val resultCallback = MapResultCallback(this, 0)
        resolved.subscribe(ResultObserver(resultCallback, stateHandler))
    }

    /**
     * Does nothing without a map or a last location; otherwise moves to that location at zoom 15,
     * animated when asked.
     */
    fun centerOnLastLocation(animate: Boolean) {
        val map = map ?: return
        lastLocation?.let { location ->
            val latLng = LatLng(location.latitude, location.longitude)
            val target = MapPoint(latLng.latitude, latLng.longitude, 15f, null)
            cameraAnimator?.animate(map, target, animate)
        }
    }

    /**
     * Copies lastLocation, moves the copy to the camera target and measures the distance in
     * metres: a target 150 m away gives true, 250 m false; a missing map, target or location gives
     * false.
     */
    fun isLocationNearTarget(): Boolean {
        val map = map ?: return false
        val target = map.getCameraPosition().target ?: return false
        val last = lastLocation ?: return false
        val location = Location(last)
        location.latitude = target.latitude
        location.longitude = target.longitude
        return last.distanceTo(location) <= 200.0f
    }

    /**
     * Without a map it only records the shape and position, which onSelectionMade replays.
     */
    fun showShape(shape: MapShape, position: LatLng?, animate: Boolean) {
        if (map == null) {
            pendingShape = shape
            pendingPosition = position
            return
        }
        if (shape is PolygonShape) {
            // Redraws only when the points differ from the drawn polygon; equal points leave the
            // overlays and the pending values as they are.
            if (shape.points != polygon?.points()) {
                clearMapOverlays()
                val newPolygon = (polygonFactory as ShapeFactory).create(shape) as MapPolygon
                polygon = newPolygon
                drawOverlay(newPolygon, animate)
                // The cancel marker is drawn and shown only when a position is given; the center
                // marker only when the shape has a center.
                cancelMarker = position?.let {
                    showMarker(R.drawable.marker_cancel, it, "cancel_marker")
                }?.apply { setVisible(true) }
                shape.center?.let {
                    centerMarker = showMarker(R.drawable.center_marker, it, "center_marker")
                }

                pendingShape = null
                pendingPosition = null

                return
            }
        } else if (shape is CircleShape) {
            // The cancel marker starts hidden when one already exists or a circle was drawn, as
            // those references outlive clearMapOverlays; so only the first circle shows it.
            var cancelMarkerVisible = true
            if (cancelMarker != null || circle != null) {
                cancelMarkerVisible = false
            }
            // A circle with the same radius and center as the drawn one changes nothing: radius
            // 500 redrawn as 500 at the same center returns here, 600 replaces it; with no circle,
            // radius is null and drawing goes ahead.
            val radius = circle?.radius()
            val center = shape.center
            if (radius != null && shape.radius == radius && center == circle?.center()) {
                return
            }
            clearMapOverlays()
            polygon = null

            val newCircle = (circleFactory as ShapeFactory).create(shape) as GoogleCircleWrapper
            circle = newCircle
            drawOverlay(newCircle, animate)

            cancelMarker = position?.let {
                showMarker(R.drawable.marker_cancel, it, "cancel_marker")
            }?.apply { setVisible(cancelMarkerVisible) }
            centerMarker = showMarker(R.drawable.center_marker, center, "center_marker")

            pendingShape = null
            pendingPosition = null
        }
    }

    /**
     * Adds the icon centered on position, flat and at z-index 0, through the markerFactory
     * holder's map; the title tags the marker, and null comes back when the map adds none.
     */
    fun showMarker(drawableRes: Int, position: LatLng, title: String): MapMarker? {
        val holder = markerFactory as MapHolder
        val icon = MarkerIcons.create(holder.context, drawableRes)
        val options = MarkerOptions()
            .position(T1_2.y(position))
            .icon(icon)
            .flat(true)
            .zIndex(0.0f)
            .anchor(0.5f, 0.5f)
        val marker = holder.map.addMarker(options)
        if (marker != null) {
            marker.setTitle(title)
            return marker
        }
        return null
    }

    /**
     * Frames circles and polygons by their bounds plus boundsPadding; any other overlay, or a
     * missing map, leaves the camera where it is.
     */
    fun drawOverlay(overlay: MapOverlay, animate: Boolean) {
        val adapter = map ?: return
        val bounds = when (overlay) {
            is GoogleCircleWrapper -> mapGeoMapper.circleBounds(overlay)
            is MapPolygon -> mapGeoMapper.polygonBounds(overlay)
            else -> null
        }?.let { box ->
            MapBounds(
                box.northeast.latitude,
                box.northeast.longitude,
                box.southwest.latitude,
                box.southwest.longitude,
                (boundsPadding as Number).toInt()
            )
        } ?: return
        cameraAnimator?.animate(adapter, bounds, animate)
    }

    /**
     * Removes the overlays from the map but keeps the fields pointing at them; showShape reads
     * those references before replacing them.
     */
    open fun clearMapOverlays() {
        polygon?.let { it.nativePolygon.remove() }
        circle?.remove()
        cancelMarker?.remove()
        centerMarker?.remove()
    }

    /**
     * Resolves the theme attribute against requireContext(), which throws when the fragment is
     * detached, and tints the location button with it.
     */
    fun setButtonIconTint(colorAttr: Int) {
        val button = actionButton
        val color = ContextUtils.toColorStateList(
            ContextUtils.resolveAttribute(requireContext(), colorAttr)
        )
        button.iconTint = color
    }

    /**
     * Touches the map view only when its enabled state differs or the view is missing;
     * containerEnabled is recorded even while map is null.
     */
    fun setContainerEnabled(enabled: Boolean) {
        val adapter = map
        if (adapter != null) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_container)
            val view = mapFragment?.view
            if (view == null || view.isEnabled != enabled) {
                adapter.getUiSettings().v(enabled)
                if (view != null) {
                    view.isEnabled = enabled
                    view.isClickable = enabled
                    view.isFocusable = enabled
                    view.isFocusableInTouchMode = enabled
                }
            }
        }
        containerEnabled = enabled
    }
}
