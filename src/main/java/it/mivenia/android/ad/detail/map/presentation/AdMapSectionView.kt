/*
 * Shows an ad's location as a map card that switches between a collapsed state (0) and an expanded
 * state (1). setAd fills the texts and asks the map view for its map asynchronously.
 * onSelectionMade configures the delivered map only once, adds one marker or one marker per sub
 * ad, and for sub ads builds a horizontal list linked to those markers. The state field drives the
 * camera zoom, the card margins, the visible buttons, the map-loaded listener and whether the
 * enclosing scrolling parent may steal touches. Most map calls use safe calls, so they do nothing
 * until a map has been delivered or set.
 */
package it.mivenia.android.ad.detail.map.presentation

import app.callbacks.ActionFunction
import adclicks.SubAdClickHandler
import ad.detail.AdSpacingDecoration
import ad.detail.EnergyClassView
import ad.detail.ShortcutAdapter
import admap.AdDetailMapPresenter
import admap.AdMapClickListener
import admap.ContainerRunnable
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.W_2
import animations.AreaShape
import attrs.StyleableAttrs
import camera.CameraUpdates
import cameramoves.CameraMove
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import app.ui.binding.AdMapSectionBinding
import dimens.ColorUtils
import app.util3.AppUtils
import geo.BoundsBuilder
import it.mivenia.android.R
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.mobileservices.maps.google.GoogleMapView
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlin.jvm.JvmOverloads
import logging.Logger
import app.galsatro.AppMapAdapter
import mapclicks.SingleMapper
import mapmodel.MapMode
import app.delegate.TaggedDelegate
import app.core.ProfileHelper
import maps.LatLngBox
import maps.MapCameraFactory
import maps.MapMarker
import mapsmodel.MapReadyCallback
import maps.MarkerIcon
import mapsmodel.MarkerIconFactory
import app.map.model2.FilterPredicate
import app.map.model2.LatLngListener
import app.map.model2.MapHelper
import app.map.model2.MapListener
import app.map.model2.MapSelectionListener
import app.helpers.ScrollPositionListener
import app.usecase.AppServiceLocator
import snapping.GalleryPageCallback
import sensor.BundleUtils
import subads.SubAdClickListener
import theme.ContextUtils
import units.DimensUtils
import viewutils.CollectionUtils

/**
 * Implements several listener interfaces itself, so the same instance is registered as the
 * map-loaded and marker-drag listener in onSelectionMade and as the hide animation's listener in
 * showPlayServicesError.
 */
class AdMapSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MapSelectionListener, LatLngListener, FilterPredicate,
    Animator.AnimatorListener, EnergyClassView {

    // MAPS ----------------

    internal var mapMode: MapMode? = null
    /**
     * Stays null until onSelectionMade or setMap stores a map. Until then every call made through
     * it is skipped.
     */
    internal var map: AppMapAdapter? = null

    // LISTENERS ----------------

    private var onMapClickListener: View.OnClickListener? = null
    var onSubAdClickListener: SubAdClickListener? = null

    /**
     * Found in onAttachedToWindow. dispatchTouchEvent uses it only while the map is expanded.
     */
    private var parentTouchHandler: ViewParent? = null

    /**
     * deselectMarker restores this marker's icon and clears the field.
     */
    internal var selectedMarker: MapMarker? = null
    /**
     * Both icons are assigned only during the first onSelectionMade. Reading them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedMarkerIcon: MarkerIcon
    internal lateinit var unselectedMarkerIcon: MarkerIcon

    /**
     * Becomes true at the end of the first onSelectionMade. It blocks reconfiguration and tells
     * setOnMapClickListener whether the first button may be shown yet.
     */
    private var mapInitialized = false

    // VIEW ----------------

    internal val binding: AdMapSectionBinding

    /**
     * Must run before the later init block, because updateMapSize reads binding there.
     */
    init {
        // Inflating with this as root attaches the layout's children to this LinearLayout. The
        // binding is then built over those children.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_ad_map_section_2, this)
        binding = AdMapSectionBinding.bind(view)
    }

    // COLORS ----------------

    private val mapDimen: Int = ContextUtils.resolveAttribute(getContext(), R.attr.colorMapPath)

    // DIMENS ----------------

    /** Padding used to fit all the pins of a multi-pin map. */
    private val multiPinMapPadding: Int by ColorUtils.dimenLazy(this, R.dimen.multi_pin_map_padding)
    /**
     * The name does not match the resource: it holds start_end_spacing. Like the other lazy
     * dimensions, it is resolved on first read.
     */
    private val dimen8: Int by ColorUtils.dimenLazy(this, R.dimen.start_end_spacing)
    private val dimen16: Int by ColorUtils.dimenLazy(this, R.dimen.dimen16dp)
    private val cardCornerRadius: Int by ColorUtils.dimenLazy(this, R.dimen.card_corner_radius)
    /**
     * Used as the map height after collapse and as the viewport height when fitting the camera in
     * that state.
     */
    private val collapsedMapHeight: Int by ColorUtils.dimenLazy(this, R.dimen.collapsed_map_height)

    /**
     * Resolved eagerly when the view is constructed, unlike the lazy dimensions above.
     */
    private val overlayColor: Int = getContext().getColor(R.color.area_highlight_fill)

    /** The outline and fill colours of the circle drawn around an approximate ad location. */
    internal val strokeColor: Int get() = mapDimen
    internal val fillColor: Int get() = overlayColor

    /** The height of the page's scroll view when the expanded map was last scrolled into view. */
    internal var topOffset: Int = 0

    // ATTRS ----------------

    /** Defines the current state (expanded or collapsed) of this view */
    private var state: Int

    /**
     * Reads the initial state from XML, defaulting to 0 (collapsed). This block runs before
     * presenter and mapView are initialized, so it must not touch them.
     */
    init {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.adMapSectionView, 0, 0)
        state = array.getInt(0, DEFAULT_STATE_VALUE)
        array.recycle()
        // -1 is the MATCH_PARENT value. The height is set on the stub before inflation, and a
        // ViewStub hands its layout params to the view it inflates, so the map starts at full
        // height.
        if (state == 1) updateMapSize(-1)
    }

    /** Delegates the maps' operations */
    internal val presenter: AdDetailMapPresenter = AdDetailMapPresenter(this)

    /**
     * Assigned by a cast of the inflated stub. A layout whose root is not a GoogleMapView would
     * throw ClassCastException here.
     */
    private val mapView: GoogleMapView?
    private val cameraFactory: MapCameraFactory?
    private val mapLoadedCallback: SingleMapper

    /**
     * The stub's layout must be set before inflate(). A ViewStub can inflate only once, so this
     * block is the only place the map view is created.
     */
    init {
        // Inflate and generate the map view.
        AppServiceLocator.getInstance()
        binding.viewStub.layoutResource = it.mivenia.android.R.layout.view_google_map
        mapView = binding.viewStub.inflate() as GoogleMapView

        AppServiceLocator.initialize()
        cameraFactory = MapCameraFactory.DEFAULT
        // Registered by updateControls as the map-loaded listener in place of this section while
        // the map is expanded.
        mapLoadedCallback = SingleMapper(this, 24)

        // The first button's listener comes from setOnMapClickListener. The visibility of all
        // three buttons is managed by updateButtons.
        binding.thirdButton.setOnClickListener(AdMapClickListener(this, 0))
        binding.secondButton.setOnClickListener(AdMapClickListener(this, 1))
    }

    /**
     * Only 1 counts as expanded; every other value is treated as collapsed.
     */
    val isExpanded: Boolean
        get() = state == 1

    /**
     * A null ad is ignored and the previous ad stays in place. Every non-null ad is stored on the
     * presenter, even one that ends up hidden for lack of coordinates.
     */
    fun setAd(ad: Ad?) {
        if (ad == null) {
            return
        }

        presenter.ad = ad

        if (ad.hasCoordinates()) {
            visibility = VISIBLE
            val footer = AppUtils.buildFooterText(ad)
            // An empty footer hides the footer view instead of showing blank text.
            if (footer.length == 0) {
                binding.footerText.visibility = GONE
            } else {
                binding.footerText.visibility = VISIBLE
                binding.footerText.text = footer
            }
            val address = ad.address
            // A null or blank address hides the overlay.
            if (address.isNullOrBlank().not()) {
                binding.tvMapOverlayAddress.visibility = VISIBLE
                binding.tvMapOverlayAddress.text = address
            } else {
                binding.tvMapOverlayAddress.visibility = GONE
            }

            // Only records the mode; the map is not changed here. A later setMapType(STANDARD) is
            // therefore a no-op until the mode changes.
            mapMode = MapMode.STANDARD
            // Requested on every call that has coordinates. onSelectionMade only configures the
            // map the first time, so markers for a later ad are not added.
            mapView?.delegate?.getMapAsync(MapReadyCallback(this, 1))
        } else {
            visibility = GONE
        }
    }

    // region HELPERS

    override fun hideEmptyState() {
        binding.emptyState.root.visibility = GONE
    }

    /**
     * Moves the camera so that the ad (or all its sub ads) fit the given viewport.
     */
    fun moveCameraToFit(viewportWidth: Int, viewportHeight: Int) {
        // Without an ad, the camera is left as it is.
        val ad = presenter.ad ?: return
        val section = presenter.mapView
        var update: CameraMove? = null
        // Sub ads whose position cannot be resolved are skipped. If none resolve, box stays null
        // and the camera does not move.
        if (ad.hasSubAds()) {
            // Multi marker ad, we need to update camera considering all the markers visible.
            val ads = ad.extDetail!!.ads
            AppServiceLocator.getInstance()
            val builder = BoundsBuilder()
            var atLeastOneValid = false
            for (subAd in ads) {
                val position: LatLng? = AdDetailMapPresenter.toLatLng(subAd)
                if (position != null) {
                    builder.include(T1_2.y(position))
                    atLeastOneValid = true
                }
            }
            val box = if (atLeastOneValid) {
                val bounds = builder.build()
                LatLngBox(T1_2.z(bounds.southwest), T1_2.z(bounds.northeast)).also { it.bounds = bounds }
            } else {
                null
            }
            if (box != null) {
                // The bounds are fitted into the given viewport size with multiPinMapPadding
                // around them, and the move is animated.
                if (section.cameraFactory != null) {
                    update = MapCameraFactory.Companion.newBoundsUpdate(
                        box,
                        viewportWidth,
                        viewportHeight,
                        section.multiPinMapPadding
                    )
                }
                if (update != null) {
                    (section.map as AppMapAdapter?)?.animateCamera(update)
                }
            }
        } else if (ad.hasCoordinates()) {
            val position = LatLng(
                ad.latitude!!.toDouble(),
                ad.longitude!!.toDouble()
            )
            // expand and collapse set state before calling this method, so an expanded map zooms
            // to 16 (closer) and a collapsed one to 13.
            val zoom = if (section.isExpanded) 16.0f else 13.0f
            if (section.cameraFactory != null) {
                update = CameraMove(CameraUpdates.newLatLngZoom(T1_2.y(position), zoom))
            }
            if (update != null) {
                (section.map as AppMapAdapter?)?.animateCamera(update)
            }
        }
    }

    /**
     * While expanded, ACTION_DOWN asks the scrolling parent not to intercept, so drags reach the
     * map. ACTION_UP lets the parent intercept again. Other actions leave the flag as it is, and
     * every event still goes to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isExpanded && parentTouchHandler != null) {
            when (ev.action) {
                MotionEvent.ACTION_UP -> {
                    parentTouchHandler?.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_DOWN -> {
                    parentTouchHandler?.requestDisallowInterceptTouchEvent(true)
                }

                else -> {
                    //ignore...
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * state is reset first, so moveCameraToFit uses zoom 13 and updateMapSize uses the collapsed
     * margins. The sub-ad list container is hidden at once, without the hide animation.
     */
    fun collapse() {
        state = 0
        binding.container.visibility = GONE
        deselectMarker()
        // Moving camera to the center / zoom position
        moveCameraToFit(context.resources.displayMetrics.widthPixels, collapsedMapHeight)

        // reset map type
        setMapType(MapMode.STANDARD)
        // The map's touch settings return to the collapsed behaviour described on
        // setTouchInterceptingEnabled.
        setTouchInterceptingEnabled(false)

        // reset map size
        updateMapSize(collapsedMapHeight)

        // Shows the texts again and registers this section as the map-loaded listener.
        updateControls(false)

        // The overlay is shown again only if the ad's address has text. The call goes through the
        // presenter's section rather than this.
        presenter.ad?.let {
            val hasAddress = BundleUtils.hasText(it.address)
            presenter.mapView.setAddressOverlayVisible(hasAddress)
        }
    }

    /**
     * Cleans and deselect the current selected marker, reset it to default state.
     */
    fun deselectMarker() {
        // Does nothing when no marker is selected. Otherwise the marker gets the unselected icon
        // again.
        selectedMarker?.let {
            it.setIcon(unselectedMarkerIcon)
            selectedMarker = null
        }
    }

    /** What the pager's selection callback reads: the ready map, the map view, the selected icon. */
    internal val mapHandle: AppMapAdapter? get() = map
    internal val mapContainer: GoogleMapView? get() = mapView
    internal val selectMarkerIcon: MarkerIcon get() = selectedMarkerIcon
    /**
     * Same as deselectMarker, for callers that use this name.
     */
    fun clearSelectedMarker() = deselectMarker()

    /**
     * height is in pixels. The camera is fitted to the screen width and the target height before
     * the map is resized. The sub-ad list stays hidden until a marker is tapped (see matches).
     */
    fun expand(height: Int) {
        state = 1
        // Moving camera to the center / zoom position
        moveCameraToFit(context.resources.displayMetrics.widthPixels, height)

        setTouchInterceptingEnabled(true)

        updateMapSize(height)
        updateControls(true)
        setAddressOverlayVisible(false)
    }

    /**
     * Moves instantly rather than animating, always at zoom 13 whatever the state. It does nothing
     * without a camera factory or a map.
     */
    fun centerOn(position: LatLng) {
        if (cameraFactory != null) {
            val update = CameraUpdates.newLatLngZoom(T1_2.y(position), 13.0f)
            val currentMap = map
            if (currentMap != null) {
                ((currentMap as AppMapAdapter).googleMap as ProfileHelper).moveCamera(update)
            }
        }
    }

    /** Saves the state of the map into the given bundle. */
    fun saveMapState(bundle: Bundle) {
        onSaveInstanceState()
        // Only the map delegate's state is written to the bundle. A null delegate writes nothing.
        mapView?.delegate?.onSaveInstanceState(bundle)
    }

    /**
     * Sets the map section height and adapts the card margins, radius and elevation to the current state.
     *
     * @param height the new map height, -1 to match the parent
     */
    fun updateMapSize(height: Int) {
        // Collapsed example: margins are left 16dp, top start_end_spacing, right 16dp and bottom
        // 16dp, with card_corner_radius corners and 3dp elevation. Expanded: no margins, square
        // corners, no elevation.
        setMapHeight(height)

        val container = binding.cardView
        (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            if (isExpanded) {
                it.setMargins(0, 0, 0, 0)
            } else {
                it.setMargins(dimen16, dimen8, dimen16, dimen16)
            }
            // Assigning the params back triggers a new layout pass with the new margins.
            container.layoutParams = it
        }

        binding.cardView.apply {
            radius = if (isExpanded) 0f else cardCornerRadius.toFloat()
            elevation = if (isExpanded) 0f else DimensUtils.dpToPx(3, context).toFloat()
        }
    }

    /**
     * Shows the texts only while collapsed and switches the map click handling to the current state.
     *
     * @param expand whether the map is expanded
     */
    fun updateControls(expand: Boolean) {
        // The footer shows only while collapsed and when the footer text is non-empty. No ad
        // counts as an empty footer.
        binding.titleText.visibility = if (expand) GONE else VISIBLE
        val footerEmpty = presenter.ad?.let { AppUtils.buildFooterText(it).length == 0 } ?: true
        binding.footerText.visibility = if (expand || footerEmpty) GONE else VISIBLE
        updateButtons(expand)

        // Collapsed: this section's onLocation forwards to the map click listener. Expanded:
        // mapLoadedCallback takes over. Without a map, nothing is registered.
        val listener: LatLngListener = if (expand) mapLoadedCallback else this
        (map as AppMapAdapter?)?.setOnMapLoadedListener(listener)
    }

    /**
     * Decides whether or not to display the label address.
     *
     * @param expand will show or hide the label address
     */
    fun setAddressOverlayVisible(expand: Boolean) {
        // Despite the parameter name, true shows the address label and false hides it.
        binding.tvMapOverlayAddress.visibility = if (expand) VISIBLE else GONE
    }

    /**
     * Updates the buttons icon and visibility to the current state.
     *
     * @param expand whether the map is expanded
     */
    fun updateButtons(expand: Boolean) {
        // The first button's icon reflects the state; its visibility is handled elsewhere.
        binding.firstButton.setIconResource(
            if (expand) R.drawable.ad_map_section_view_icon_2
            else R.drawable.ad_map_section_view_icon
        )

        // Always available once expanded.
        val thirdButtonVisible = if (expand) {
            AppServiceLocator.getInstance()
            true
        } else {
            false
        }
        binding.thirdButton.visibility = if (thirdButtonVisible) VISIBLE else GONE

        // The second button needs both the expanded state and an installed app that can handle a
        // geo: ACTION_VIEW intent.
        val eligibleForExternalDirections = (expand &&
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0")
            ).resolveActivity(context.packageManager) != null)
        binding.secondButton.visibility = if (eligibleForExternalDirections) VISIBLE else GONE
    }

    /**
     * Only stores the map. It does not apply onSelectionMade's setup or set mapInitialized.
     */
    fun setMap(map: AppMapAdapter?) {
        this.map = map
    }

    /**
     * If the map is not ready yet, onSelectionMade later shows the button when a listener is
     * present. Either call order ends with the button visible.
     */
    fun setOnMapClickListener(onClickListener: View.OnClickListener?) {
        onMapClickListener = onClickListener
        binding.firstButton.setOnClickListener(onClickListener)
        if (mapInitialized) {
            binding.firstButton.visibility = VISIBLE
        }
    }

    // endregion

    // region LISTENER

    override fun matches(marker: MapMarker): Boolean {
        if (isExpanded) {
            if (map != null) {
                val adapterPosition = marker.tag
                if (adapterPosition is Int) {
                    showPlayServicesError(true)

                    // wait until layout is complete to be able to scroll the recyclerview
                    binding.recyclerView.doOnLayout {
                        binding.recyclerView.o0(adapterPosition)
                    }
                }
            }
        } else {
            onMapClickListener?.let {
                it.onClick(this@AdMapSectionView)
                return true
            }
            return false // The event was not handled, we pass it through to the map.
        }

        return true // The event was handled, we do not pass it to the map.
    }

    // endregion

    // region MAPS

    /**
     * Configures the given map once, prepares the marker icons and shows the ad markers on it.
     */
    override fun onSelectionMade(map: AppMapAdapter) {
        // safe guard to make sure we're not customizing the map's settings several times
        if (!mapInitialized) {
            map.setMapType(0)
            // This section receives map-loaded events until updateControls swaps the listener.
            map.setOnMapLoadedListener(this)
            map.setOnMarkerDragListener(this)
            MapHelper.applyMapStyle(map, context, false)
            this.map = map
            // Covers a click listener that was set before the map was ready.
            binding.firstButton.visibility = if (onMapClickListener != null) VISIBLE else GONE

            (this.map as AppMapAdapter?)?.uiSettings()?.apply {
                (a_7 as TaggedDelegate).clear()
                v(false)
                w()
                x(false)
                y()
            }

            (this.map as AppMapAdapter?)?.setMapType(1) // default type

            // Prepares the customized marker icons.
            AppServiceLocator.getInstance()
            // The marker icons exist only from this point on; see the lateinit fields.
            unselectedMarkerIcon = MarkerIcon(MarkerIconFactory.create(context, R.drawable.unselected_marker_icon))
            AppServiceLocator.getInstance()
            selectedMarkerIcon = MarkerIcon(MarkerIconFactory.create(context, R.drawable.selected_marker_icon))

            val section = presenter.mapView
            val ad = presenter.ad
            if (ad != null && ad.hasSubAds()) {
                presenter.ad?.extDetail?.ads?.let { ads ->
                    val positions = ArrayList<LatLng>(ads.size)
                    val markers = ArrayList<MapMarker>()
                    // Each marker's tag is its index in ads, which is also the list adapter's
                    // order. markers skips sub ads that have no position or for which addMarker
                    // returns null. For example, with ads [A without coordinates, B, C], markers
                    // is [B tagged 1, C tagged 2].
                    ads.forEachIndexed { index, _ ->
                        val subAd = ads[index]
                        val position = AdDetailMapPresenter.toLatLng(subAd)
                        if (position != null) {
                            positions.add(position)
                            presenter.addMarker(subAd, position)?.let { marker ->
                                marker.tag = index
                                markers.add(marker)
                            }
                        }
                    }
                    // With no sub ad positioned, the list and its snapping are never set up.
                    if (positions.isNotEmpty()) {
                        AppServiceLocator.getInstance()
                        val builder = BoundsBuilder()
                        for (position in positions) {
                            builder.include(T1_2.y(position))
                        }
                        val bounds = builder.build()
                        val southwest = T1_2.z(bounds.southwest)
                        val northeast = T1_2.z(bounds.northeast)
                        val box = LatLngBox(southwest, northeast)
                        box.bounds = bounds
                        // The camera first centres on the bounds at zoom 13. If either corner is
                        // then outside the visible region, it is refitted to the bounds with
                        // padding.
                        section.centerOn(T1_2.z(bounds.center))

                        // Fits all the pins when the visible region does not contain them.
                        val visibleBounds = (section.map as AppMapAdapter?)
                            ?.projection()?.visibleRegion()?.latLngBounds()
                        if (visibleBounds != null &&
                            (!visibleBounds.contains(northeast) || !visibleBounds.contains(southwest)) &&
                            section.cameraFactory != null
                        ) {
                            val update = CameraUpdates.newLatLngBounds(z1_2.P(box), section.multiPinMapPadding)
                            val sectionMap = section.map
                            if (sectionMap != null) {
                                ((sectionMap as AppMapAdapter).googleMap as ProfileHelper).moveCamera(update)
                            }
                        }

                        val recyclerView = section.binding.recyclerView
                        // The adapter shows every sub ad, including those without a marker.
                        recyclerView.adapter = ShortcutAdapter(ads, SubAdClickHandler(section, 5))
                        recyclerView.layoutManager =
                            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                        recyclerView.i(AdSpacingDecoration(recyclerView.context))
                        // A missing is_large_screen resource is logged and treated as a normal
                        // screen.
                        val useGravitySnap = try {
                            recyclerView.resources.getBoolean(R.bool.is_large_screen)
                        } catch (e: Resources.NotFoundException) {
                            Logger.logException("Resources", e)
                            false
                        }
                        // Large screens snap pages to the start, including the last item. Other
                        // screens attach W_2 and a scroll listener that shares the ads and markers
                        // lists built above.
                        if (useGravitySnap) {
                            val snapHelper = GalleryPageCallback(Gravity.START)
                            snapHelper.snapLastItem = true
                            snapHelper.attachToRecyclerView(recyclerView)
                        } else {
                            val snapHelper = W_2()
                            snapHelper.a(recyclerView)
                            recyclerView.j(
                                ScrollPositionListener(snapHelper, ActionFunction(section, ads, markers, 9))
                            )
                        }
                    }
                }
            } else {
                // Both coordinates must have text. They are parsed with
                // DimensUtils.parseCoordinate, centred at zoom 13 and marked with a single marker.
                val singleAd = presenter.ad
                if (singleAd != null &&
                    BundleUtils.hasText(singleAd.latitude) &&
                    BundleUtils.hasText(singleAd.longitude)
                ) {
                    val position = LatLng(
                        DimensUtils.parseCoordinate(singleAd.latitude),
                        DimensUtils.parseCoordinate(singleAd.longitude)
                    )
                    section.centerOn(position)
                    presenter.addMarker(singleAd, position)
                }
            }

            // If the view was already expanded before the map arrived, the expanded settings are
            // applied now, since the earlier calls had no map to act on.
            if (isExpanded) {
                setTouchInterceptingEnabled(true)
                updateControls(true)
                setAddressOverlayVisible(false)
            }

            // Set last, so a failure earlier in this block leaves the guard open for another
            // delivery.
            mapInitialized = true
        }
    }

    /**
     * @param enabled [true] we intercept touches on map, [false] passing them through.
     */
    private fun setTouchInterceptingEnabled(enabled: Boolean) {
        (map as AppMapAdapter?)?.uiSettings()?.v(enabled)
    }

    /**
     * The position is ignored. Any call is forwarded as a click on this section.
     */
    override fun onLocation(latLng: LatLng) {
        onMapClickListener?.onClick(this)
    }

    fun getMap(): AppMapAdapter? {
        return map
    }

    /**
     * Repeating the current mode does nothing. Without a map, the new mode is recorded but not
     * applied.
     */
    fun setMapType(mapMode: MapMode) {
        if (this.mapMode != mapMode) {
            this.mapMode = mapMode
            (map as AppMapAdapter?)?.setMapType(mapMode.mapType)
        }
    }

    // endregion

    private fun setMapHeight(newHeight: Int) {
        // Changes the stub's layout params; -1 means match parent.
        binding.viewStub.updateLayoutParams {
            height = newHeight
        }
    }

    // region ANIMATION

    fun showPlayServicesError(show: Boolean) {
        // When the container's isShown already equals show, nothing happens. isShown is also false
        // while this view or an ancestor is hidden. Showing makes the container visible before
        // animating the list. Hiding waits for onAnimationEnd to set GONE.
        with(binding) {
            if (container.isShown == show) return

            AnimatorSet().apply {
                if (show) {
                    container.visibility = VISIBLE
                    container.post(ContainerRunnable(this@AdMapSectionView, 1))
                    play(AreaShape.translationAnimator(recyclerView, 200.0f, 1.0f))
                } else {
                    addListener(this@AdMapSectionView)
                    play(AreaShape.translationAnimator(recyclerView, 1.0f, 500.0f))
                }
            }.start()
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Only the hide animation registers this listener, so this runs when that translation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.container.post(ContainerRunnable(this, 0))
        binding.container.visibility = GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    // endregion

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up again on each attach. A null result disables the touch handling in
        // dispatchTouchEvent.
        parentTouchHandler = CollectionUtils.findScrollingParent(parent)
    }

    companion object {
        /**
         * The collapsed state, used when the XML attribute is absent.
         */
        private const val DEFAULT_STATE_VALUE = 0
    }

}
