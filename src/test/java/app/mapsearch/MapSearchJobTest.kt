package app.mapsearch

import ad.parcel.MarkerUiModel
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import ad.detail.AdDetailFragment
import app.auth.LoginDependencies
import app.inject.Dependencies
import app.listing.map.RenveLioMapFragment
import app.registration.RegistrationFormModel
import app.usecase.Success
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import request.RegistrationRequest
import androidx.recyclerview.widget.RecyclerView
import app.advertiser.ContactAdvertiserJobsTest.Companion.openResultsFromThePlaceSearch
import app.advertiser.ContactAdvertiserJobsTest.Companion.scrollIntoView
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.texts
import app.advertiser.ContactAdvertiserJobsTest.Companion.waitFor
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzao
import com.google.android.gms.internal.maps.zzn
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.VisibleRegion
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.filters.presentation.FiltersActivity
import org.robolectric.Shadows.shadowOf
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import it.mivenia.android.core.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import search.results.SearchResultsFragment
import server.ListingsServer

/**
 * The results' map past its ready callback: Play services is absent here, so the test hands the screen a stand-in of the
 * Google map's delegate, as Play services would once the map is ready, and calls the listeners the screen sets on it as
 * the map calls them.
 */
@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class MapSearchJobTest {

    @Test
    fun aPhonesCameraOverRomaAndMilanoGetsTheirMarkersAndAGroupsTapZoomsOnItShowsItsAdsThatOpenTheirDetailAndTheAreaSearched() {
        val results = openResultsFromThePlaceSearch("€ 520.000", "Milano")
        val screen = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
            .childFragmentManager.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        // Until the map is ready, "Search in this area" does not show.
        assertFalse(screen.binding.buttonSearchOnThisArea.isShown)
        // The map starts at the camera the app gives it; as it loads, the camera goes to show Milano's three zones, drawn, and
        // the markers of its ads for sale (1001 and 1003) show.
        val map = screen.mapStandIn()
        screen.onMapReady(GoogleMap(map))
        map.call(LOADED)
        waitFor(results) { map.markers.singleOrNull { it.model?.geoHash == "u0nd9" } }
        assertTrue(map.camera.toString(), map.camera.zoom > 12 && listOf(LatLng(45.4722, 9.1866), LatLng(45.478, 9.226)).all(map.region.latLngBounds::contains))
        assertEquals(3, map.polygons.size)
        val requests = ListingsServer.running!!.requests
        // A phone's map over Roma and Milano at zooms 6 to 16: each markers request names a handful of tiles (none while
        // a tile would be wider than a city's part); on a wide area the zoom banner tells what to do.
        for (zoom in 6..16) for ((latitude, longitude) in listOf(41.9 to 12.47, 45.475 to 9.205)) {
            requests.clear()
            map.settle(latitude, longitude, zoom)
            val request = waitFor(results) { requests.firstOrNull { it.startsWith("GET /b2c/v1/properties/markers?") && "gh_zoom=$zoom&" in it } }
            val tiles = java.net.URLDecoder.decode(request.substringAfter("gh_tile=", "").substringBefore('&'), "UTF-8").split(',', ' ').filter { it.isNotEmpty() }
            assertTrue("$zoom: $request", tiles.size in (if (zoom < 13) 0..0 else 1..16))
            if (zoom == 6) assertEquals("Zoom in to search this area", waitFor(results) { screen.binding.bannerText.takeIf { it.isShown } }.text.toString())
        }
        // Milano at zoom 13: the stand-in groups 1001 and 1003 (u0nd9); at 16 over Brera, 1001 stands alone.
        map.markers.clear()
        map.settle(45.475, 9.205, 13)
        val marker = waitFor(results) { map.markers.singleOrNull { it.model?.count == 2 } }
        assertEquals("u0nd9", marker.model!!.geoHash)
        assertEquals(45.4751, marker.options.position.latitude, 0.0001)

        // A tap on the group: the camera zooms in on it, the carousel shows its two ads, and the loader is gone.
        map.call(MARKER_CLICK) { writeStrongBinder(marker) }
        assertEquals(listOf(45.4751, 15f), waitFor(results) { map.moves.lastOrNull() }.let { (target, zoom) -> listOf((target as LatLng).latitude.let { Math.round(it * 1e4) / 1e4 }, zoom) })
        val carousel = screen.binding.carousel
        val card = waitFor(results) { carousel.getChildAt(0)?.takeIf { screen.carouselAdapter.itemCount == 2 && !screen.binding.progressBar.isShown } }
        assertEquals(listOf("1001", "1003"), (0 until 2).map { screen.carouselAdapter.getItemOrNull(it)?.id })
        assertTrue(texts(card).toString(), "Trilocale luminoso a Brera" in texts(card))
        // The results' buttons stand above the carousel: a finger on the card's centre, its second photo, opens the detail of its ad, from the map.
        tapByFinger(results, card.findViewById<RecyclerView>(R.id.gallery_list)!!.getChildAt(1))
        val detail = waitFor(results) { started(results, AdDetailSlidingActivity::class.java.name) }
        assertEquals("1001", (detail.extras!!.get("ad_detail") as it.mivenia.android.ad.domain.model.Ad).remoteId)
        assertEquals("SearchResultsMap", detail.extras!!.get("entry_point").toString())
        // With the carousel holding ads, the title box takes a finger: the place search opens.
        tapByFinger(results, results.findViewById(R.id.polymorphic_view)!!)
        waitFor(results) { started(results, SelectLocalityActivity::class.java.name) }

        // The camera stops where it went; at zoom 16 over Brera 1001 stands alone, and a tap on it recentres the camera on it.
        map.settle(45.4751, 9.2063, 15)
        map.markers.clear()
        map.settle(45.473, 9.188, 16)
        val single = waitFor(results) { map.markers.singleOrNull { it.model?.count == 1 } }
        map.call(MARKER_CLICK) { writeStrongBinder(single) }
        assertEquals(LatLng(45.4722, 9.1866), waitFor(results) { map.moves.lastOrNull()?.takeIf { it[1] == 16f } }[0])
        map.settle(45.4722, 9.1866, 16)
        waitFor(results) { screen.viewModel.currentMapState.takeIf { it.cameraMovement == null } }
        // A later pan stays where the user put it.
        val moves = map.moves.size
        requests.clear()
        map.settle(45.47, 9.19, 16)
        waitFor(results) { requests.firstOrNull { it.startsWith("GET /b2c/v1/properties/markers?") } }
        waitFor(results) { screen.viewModel.currentMapState.takeIf { it.cameraPosition.target.longitude == 9.19 && !screen.binding.progressBar.isShown } }
        assertEquals(moves, map.moves.size)

        // Milano at zoom 13 again: "Search in this area" searches the region shown, which holds 1001 and 1003 (not 1005, in Sesto).
        map.settle(45.475, 9.205, 13)
        tapByFinger(results, waitFor(results) { screen.binding.refresh.takeIf { it.isShown } })
        val list = results.findViewById<RecyclerView>(R.id.ads_view)!!
        waitFor(results) { list.takeIf { "€ 520.000" in texts(it) && "€ 890.000" in texts(it) && !screen.binding.progressBar.isShown && "2 results" in texts(results.window.decorView) } }
        assertTrue(texts(list).toString(), "€ 340.000" !in texts(list))
        waitFor(results) { requests.firstOrNull { it.startsWith("GET /b2c/v1/properties?points=") } }
    }

    @Test
    fun theLocationButtonTellsTheUserWhenLocationIsNotAllowedAndOnceAllowedMovesTheMapToTheDevicesPlace() {
        // The device stands in Milano, at Piazza Duomo.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.4642; longitude = 9.19; time = System.currentTimeMillis() })
        val results = openResultsFromThePlaceSearch("€ 520.000", "Milano")
        val screen = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
            .childFragmentManager.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        val map = screen.mapStandIn()
        screen.onMapReady(GoogleMap(map))
        map.call(LOADED)
        waitFor(results) { map.markers.singleOrNull { it.model?.geoHash == "u0nd9" } }
        val moves = map.moves.size
        // Location not allowed: a finger on the location button tells the user so, and the map stays where it is.
        tapByFinger(results, screen.binding.cursor)
        waitFor(results) { texts(results.window.decorView).takeIf { "Location access is not available." in it } }
        assertEquals(moves, map.moves.size)
        // Allowed: the camera goes to the device's place, and the button's style shows the user's location detected.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tapByFinger(results, screen.binding.cursor)
        assertEquals(listOf(LatLng(45.4642, 9.19), 15f), waitFor(results) { map.moves.drop(moves).singleOrNull() })
        assertEquals("Your location", waitFor(results) { screen.binding.textViewFullUserLocation.takeIf { it.isShown } }.text.toString())
    }

    @Test
    fun onSavedAdsMapTheMarkersShowAsTheMapLoadsAndAMarkersTapShowsItsAdsCardThatATapOnTheMapClosesThatOpensTheAdAndWhoseHeartUnsavesIt() {
        val registration = LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
        assertTrue(runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false))) } is Success)
        // Listings 1008 and 1006 saved from Rome's results, then Saved ads' "Map".
        val results = openResultsFromThePlaceSearch()
        tapByFinger(results, results.findViewById(R.id.menu_item_detail)!!)
        for ((row, id) in listOf(0 to "1008", 1 to "1006")) {
            val heart = waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(row)?.findViewById<View>(R.id.add_to_saved_ads_action_btn)?.takeIf { it.isShown } }
            scrollIntoView(results, heart)
            tapByFinger(results, heart)
            waitFor(results) { ListingsServer.running!!.store.let { synchronized(it) { it.savedAds[it.currentUserId] } }?.takeIf { id in it } }
        }
        tapByFinger(results, results.findViewById(R.id.bottombar_favouritesfragment)!!)
        val title = waitFor(results) { results.findViewById<View>(R.id.collection_title_layout)?.takeIf { it.isShown && "2 saved ads" in texts(it) } }
        tapByFinger(results, title.findViewById(R.id.map_button)!!)
        val screen = waitFor(results) { fragments(results.supportFragmentManager).filterIsInstance<RenveLioMapFragment>().singleOrNull() }
        // The map over Rome; it keeps the camera's moves the screen asks for.
        val cameraMoves = mutableListOf<Any>()
        val map = MapStandIn(CameraPosition(LatLng(41.9, 12.46), 12f, 0f, 0f),
            VisibleRegion(LatLng(41.85, 12.4), LatLng(41.85, 12.52), LatLng(41.95, 12.4), LatLng(41.95, 12.52), LatLngBounds(LatLng(41.85, 12.4), LatLng(41.95, 12.52))))
        screen.onMapReady(GoogleMap(object : IGoogleMapDelegate by map {
            override fun animateCameraWithDurationAndCallback(update: IObjectWrapper, durationMs: Int, callback: zzd?) { cameraMoves += ObjectWrapper.unwrap<Any>(update) }
        }))
        // As the map loads, with no tap on it, the ads' markers show and the camera is fitted to them.
        map.call(LOADED)
        val markers = waitFor(results) { map.markers.takeIf { it.size == 2 } }
        assertEquals(setOf(41.906, 41.831), markers.map { it.options.position.latitude }.toSet())
        assertEquals(listOf(LatLngBounds(LatLng(41.831, 12.461), LatLng(41.906, 12.468))), cameraMoves.map { (it as List<*>)[0] })
        // The marker of 1008 tapped, its card shows, as tall as its content: the map around it takes a finger.
        val marker = markers.single { it.options.position.latitude == 41.906 }
        map.call(MARKER_CLICK) { writeStrongBinder(marker) }
        val card = screen.binding.adCard
        waitFor(results) { card.takeIf { it.isShown && "Appartamento signorile a Prati" in texts(it) } }
        assertEquals((card.binding.root as ViewGroup).getChildAt(0).height, screen.binding.mapContainer.height)
        // Once slid in, it lies wholly above the bottom bar.
        val slid = waitFor(results) { screen.binding.mapContainer.takeIf { it.translationY == it.resources.getDimension(R.dimen.margin_content) } }
        assertTrue(IntArray(2).also(slid::getLocationInWindow)[1] + slid.height <= IntArray(2).also(results.findViewById<View>(R.id.bottom_navigation)!!::getLocationInWindow)[1])
        // Another marker's tap binds the card again, to the villa: its photo counter counts the villa's three photos.
        map.call(MARKER_CLICK) { writeStrongBinder(markers.single { it.options.position.latitude == 41.831 }) }
        waitFor(results) { card.takeIf { "Villa indipendente all'EUR" in texts(it) } }
        assertTrue(texts(card.binding.galleryCounter).toString(), texts(card.binding.galleryCounter).single().endsWith(" / 3"))
        // A tap on the map closes the card; the marker tapped again shows it.
        map.call(MAP_CLICK) { writeInt(1); LatLng(41.9, 12.46).writeToParcel(this, 0) }
        waitFor(results) { card.takeIf { !it.isShown } }
        map.call(MARKER_CLICK) { writeStrongBinder(marker) }
        waitFor(results) { card.takeIf { it.isShown && "Appartamento signorile a Prati" in texts(it) } }
        // The list hides over the map: a finger on the card opens its ad's detail.
        tapByFinger(results, card)
        val detail = waitFor(results) { started(results, AdDetailActivity::class.java.name) }
        assertEquals("1008", (detail.extras!!.get("ad_detail") as it.mivenia.android.ad.domain.model.Ad).remoteId)
        // Back from the detail, once its full ad is stored over the saved one, the card bound again reads the same features.
        val features = texts(card.findViewById(R.id.detail_info_view)!!)
        val opened = Robolectric.buildActivity(AdDetailActivity::class.java, detail).setup().get()
        waitFor(opened) { opened.supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().singleOrNull()?.takeIf { it.isAdLoaded } }
        opened.finish()
        waitFor(results) { screen.viewModel.selectedAdState.value?.takeIf { it.ad?.isFull == true } }
        assertEquals(features, waitFor(results) { texts(card.findViewById(R.id.detail_info_view)!!).takeIf { card.isShown } })
        // Its heart takes the ad out of the saved ads, on the server too, and the card goes.
        tapByFinger(results, card.findViewById(R.id.save_button)!!)
        waitFor(results) { ListingsServer.running!!.store.let { synchronized(it) { it.savedAds[it.currentUserId] } }?.takeIf { "1008" !in it } }
        waitFor(results) { card.takeIf { !it.isShown } }
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    @Test
    fun aSavedSearchsMapGoesToItsPlaceDrawnAndWithItsFiltersChangedGoesBackThereWithTheirMarkers() {
        val registration = LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
        assertTrue(runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false))) } is Success)
        // Roma searched from Home, saved from the sheet that opens over its results.
        val results = openResultsFromThePlaceSearch(prompted = false)
        val sheet = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<app.savesearch.SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        sheet.requireBinding().searchNameInput.setText("Case a Roma")
        tapByFinger(results, sheet.requireBinding().saveButton)
        val page = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
        waitFor(results) { page.getBinding().saveSearchButton.takeIf { it.text.toString() == "Edit search" } }
        val screen = page.childFragmentManager.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        val requests = ListingsServer.running!!.requests
        requests.clear()
        // From the camera the app gives the map, the camera goes to show Roma's zones (Trastevere, Prati, EUR), drawn, and the
        // markers asked are those of the region shown there: the villa in EUR and the flat in Prati.
        val map = screen.mapStandIn()
        screen.onMapReady(GoogleMap(map))
        map.call(LOADED)
        val request = waitFor(results) { requests.firstOrNull { it.startsWith("GET /b2c/v1/properties/markers?") } }
        val roma = listOf(41.827, 12.4535, 41.9125, 12.475)
        fun corners(move: List<Any?>) = (move[0] as LatLngBounds).run { listOf(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude).map { Math.round(it * 1e4) / 1e4 } }
        assertEquals(listOf(roma), map.moves.map(::corners))
        assertTrue(request, "c=6737&" in request && "gh_zoom=${map.camera.zoom.toInt()}&" in request)
        assertEquals(3, map.polygons.size)
        assertEquals(setOf(41.906, 41.831), waitFor(results) { map.markers.map { it.options.position.latitude }.toSet().takeIf { it.size == 2 } })
        // Its filters changed to "For rent" over its results: the markers go, the camera goes back to Roma's zones, and the
        // marker of the two flats for rent, in Trastevere and Prati, shows.
        map.markers.clear()
        tapByFinger(results, results.findViewById(R.id.filter_button)!!)
        val asked = waitFor(results) { started(results, FiltersActivity::class.java.name) }
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, asked).setup().get()
        tapByFinger(filters, waitFor(filters) { views(filters.window.decorView).singleOrNull { it is TextView && it.text.toString() == "For rent" && it.isShown } })
        tapByFinger(filters, waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) })
        waitFor(filters) { filters.takeIf { it.isFinishing } }
        shadowOf(results).receiveResult(asked, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        assertEquals(listOf("sr2y7" to 2), waitFor(results) { map.markers.map { it.model?.geoHash to it.model?.count }.ifEmpty { null } })
        assertEquals(listOf(roma, roma), map.moves.map(::corners))
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private val context = RuntimeEnvironment.getApplication()

    companion object {
        const val MAP_CLICK = 28
        /** The codes of the map's calls that set its listeners: map loaded, camera idle, marker click. */
        const val LOADED = 42
        const val CAMERA_IDLE = 99
        const val MARKER_CLICK = 30
    }
}

/** A stand-in of the map of this screen, at the camera the app gives it (the options of its map). */
internal fun MapSearchFragment.mapStandIn(): MapStandIn {
    val camera = childFragmentManager.findFragmentByTag("MapFragment")!!.requireArguments().getParcelable<GoogleMapOptions>("MapOptions")!!.camera!!
    return MapStandIn(camera, phoneRegion(camera.target.latitude, camera.target.longitude, camera.zoom))
}

/** The region a phone's map (360×530 dp) shows with its camera at [latitude], [longitude] and [zoom]. */
internal fun phoneRegion(latitude: Double, longitude: Double, zoom: Number): VisibleRegion {
    val width = 360.0 / 256 * 360 / Math.pow(2.0, zoom.toDouble())
    val height = width * 530 / 360 * Math.cos(Math.toRadians(latitude))
    val (south, west, north, east) = listOf(latitude - height / 2, longitude - width / 2, latitude + height / 2, longitude + width / 2)
    return VisibleRegion(LatLng(south, west), LatLng(south, east), LatLng(north, west), LatLng(north, east), LatLngBounds(LatLng(south, west), LatLng(north, east)))
}

/** The map's camera stops at [latitude], [longitude] and [zoom], over the region a phone's map shows there. */
internal fun MapStandIn.settle(latitude: Double, longitude: Double, zoom: Int) {
    camera = CameraPosition(LatLng(latitude, longitude), zoom.toFloat(), 0f, 0f)
    region = phoneRegion(latitude, longitude, zoom)
    call(MapSearchJobTest.CAMERA_IDLE)
}

/**
 * A stand-in of the Google map's delegate (IGoogleMapDelegate), as Play services hands it to a map screen once its map is
 * ready: its camera stands at [camera] with [region] on screen and goes where the app moves it, each marker, polygon and
 * circle added is kept with its options (a marker with the tag the app gives it), and each listener the app sets is kept
 * under the code of its call, to be called as the map calls it.
 * The screen's icons and camera moves are made by stand-ins of the map's factories, which Play services sets when the map starts.
 */
internal class MapStandIn(var camera: CameraPosition, var region: VisibleRegion) : Binder(), IGoogleMapDelegate by answering() {
    val markers = mutableListOf<MarkerStandIn>()

    /** The camera's moves the app asked for (call 4 of the map): the factory's arguments, a target and a zoom, or bounds and their padding. */
    val moves = mutableListOf<List<Any?>>()
    private val listeners = mutableMapOf<Int, IBinder?>()

    init {
        for (type in listOf(BitmapDescriptorFactory::class.java, CameraUpdateFactory::class.java)) {
            type.declaredFields.single { it.type.isInterface }.let { factory ->
                factory.isAccessible = true
                factory.set(null, answering(factory.type) { _, arguments -> ObjectWrapper.wrap<Any>(if (arguments?.size == 2) arguments.toList() else arguments?.firstOrNull() ?: Unit) })
            }
        }
    }

    override fun asBinder(): IBinder = this

    override fun getUiSettings(): IUiSettingsDelegate = answering(Answering())

    override fun getCameraPosition(): CameraPosition = camera

    override fun addMarker(options: MarkerOptions): zzaj = MarkerStandIn(options).also { markers += it }

    /** The polygons and circles drawn on the map. */
    val polygons = mutableListOf<PolygonOptions>()
    val circles = mutableListOf<CircleOptions>()

    override fun addPolygon(options: PolygonOptions): zzao = answering<zzao>(Binder()).also { polygons += options }

    override fun addCircle(options: CircleOptions): zzn = CircleStandIn(options, circles).also { circles += options }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            CAMERA_POSITION -> reply!!.run { writeNoException(); writeInt(1); camera.writeToParcel(this, 0) }
            PROJECTION -> reply!!.run { writeNoException(); writeStrongBinder(object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                    true.also { reply!!.run { writeNoException(); writeInt(1); region.writeToParcel(this, 0) } }
            }) }
            // The camera moves as asked, to a point at a zoom or to show bounds whole (less their padding, in px) on a phone's
            // map: the map tells its move started by the app (reason 3), then, once there, that its camera stopped.
            MOVE_CAMERA -> {
                val move = data.run { enforceInterface(DESCRIPTOR); ObjectWrapper.unwrap<Any>(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(readStrongBinder())) }
                    .let { it as? List<Any?> ?: listOf(it) }
                moves += move
                val (target, zoom) = when (val to = move[0]) {
                    is LatLngBounds -> to.center to Math.min(
                        Math.log((360 - 2 * (move.getOrNull(1) as? Int ?: 0) / 3.0) * 360 / 256 / (to.northeast.longitude - to.southwest.longitude)),
                        Math.log((530 - 2 * (move.getOrNull(1) as? Int ?: 0) / 3.0) * 360 / 256 * Math.cos(Math.toRadians(to.center.latitude)) / (to.northeast.latitude - to.southwest.latitude)),
                    ).div(Math.log(2.0)).toFloat()
                    else -> to as LatLng to (move.getOrNull(1) as? Float ?: camera.zoom)
                }
                camera = CameraPosition(target, zoom, 0f, 0f)
                region = phoneRegion(target.latitude, target.longitude, zoom)
                reply?.writeNoException()
                listeners[96]?.let { call(96) { writeInt(3) } }
                android.os.Handler(android.os.Looper.getMainLooper()).post { listeners[99]?.let { call(99) } }
            }
            else -> {
                if (code in LISTENERS) listeners[code] = data.run { enforceInterface(DESCRIPTOR); readStrongBinder() }
                reply?.writeNoException()
            }
        }
        return true
    }

    /** The map calls the listener set under [code] (its one call) with [arguments]. */
    fun call(code: Int, arguments: Parcel.() -> Unit = {}) {
        val listener = listeners[code]!!
        val data = Parcel.obtain().apply { writeInterfaceToken(listener.interfaceDescriptor!!); arguments() }
        listener.transact(1, data, Parcel.obtain(), 0)
    }

    private companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate"
        const val CAMERA_POSITION = 1
        const val MOVE_CAMERA = 4
        const val PROJECTION = 26
        /** Map click, map loaded, marker click, camera move started and camera idle. */
        val LISTENERS = setOf(28, 42, 30, 96, 99)
    }
}

/** A marker of [MapStandIn]: added with [options], it keeps the tag the app sets on it (calls 29 and 30 of a marker). */
internal class MarkerStandIn(val options: MarkerOptions) : Binder(), zzaj by answering() {
    private var tag: IBinder? = null

    /** The model the app drew this marker from. */
    val model: MarkerUiModel?
        get() = app.lifecycle2.ObjectWrapper.unwrap<Any>(app.lifecycle2.ObjectWrapper.asInterface(tag)) as? MarkerUiModel

    init {
        attachInterface(this, "com.google.android.gms.maps.model.internal.IMarkerDelegate")
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == 29) tag = data.run { enforceInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate"); readStrongBinder() }
        reply?.writeNoException()
        if (code == 30) reply?.writeStrongBinder(tag) else reply?.writeInt(0)
        return true
    }
}

/** A circle of [MapStandIn]: it answers its centre and radius from the [options] it was drawn with, and leaves [drawn] when removed. */
internal class CircleStandIn(private val options: CircleOptions, private val drawn: MutableList<CircleOptions>) : zzn by answering(Binder()) {
    override fun zzk(): LatLng = options.center!!
    override fun zzd(): Double = options.radius
    override fun zzn() { drawn -= options }
    override fun zzy(other: zzn?): Boolean = other === this
}

/** A call that reaches no remote service: it answers nothing, false or 0. */
private class Answering : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = true.also { reply?.run { writeNoException(); writeInt(0) } }
}

/** An object of type [T] whose calls answer as [answer] says, by default nothing (null, false or 0), and whose binder is [binder]. */
private inline fun <reified T> answering(binder: IBinder? = null): T = answering(T::class.java) { method, _ -> if (method.name == "asBinder") binder else null } as T

private fun answering(type: Class<*>, answer: (java.lang.reflect.Method, Array<out Any?>?) -> Any?): Any =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, arguments ->
        answer(method, arguments) ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    }
