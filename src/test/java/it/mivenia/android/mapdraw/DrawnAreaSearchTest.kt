package it.mivenia.android.mapdraw

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.view.KeyEvent
import androidx.lifecycle.T_2
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.startedForResult
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.map.draw.DrawAroundPointOnMapFragment
import app.map.draw.ShowAlert
import androidx.appcompat.app.AlertDialog
import app.map.ui.DrawOnMapFragment
import app.map.ui.SavePolygonLambda
import app.tasks.Launchers
import app.locality.flow.LocalitySearchFragment
import app.mapdraw2.Extras
import com.google.android.material.slider.Slider
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import map.shape.CircleShape
import map.shape.PolygonShape
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.h
import app.handlers.l
import app.mapsearch.MapSearchFragment
import app.navigation.ListingExtra
import app.search.type.DrawSearch
import app.search.type.RenlefenMethod
import app.search.type.RenlefenSearch
import app.ui.model2.FromNewSearch
import com.google.android.gms.maps.SupportMapFragment
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle
import mapsupport.MapReadyCallbackAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ListingsServer
import android.location.Address
import app.geocoding.GeocoderConfig
import app.geocoding.GeocoderRepository
import app.mapsearch.MapSearchJobTest
import app.mapsearch.MapStandIn
import app.mapsearch.mapStandIn
import app.mapsearch.phoneRegion
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale
import travel.mode.CircleMode
import travel.mode.BikeMode
import travel.mode.CarMode
import travel.mode.FootMode
import java.time.Duration

/**
 * The area drawn on the map (and a point with its radius) as the draw screens hand it on: to the
 * filters screen, whose confirm opens the results, which hold only the server's listings inside it.
 * Drawing itself needs a ready Google map, which needs the Google Play services app.
 */
@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DrawnAreaSearchTest {

    private fun idle(activity: Activity? = null) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(50)
        activity?.window?.decorView?.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    /** Confirms the filters screen opened with [location] as the draw screens open it, and gives the results page it opens. */
    private fun results(location: Location): MainActivity {
        val filters = Robolectric.buildActivity(FiltersActivity::class.java,
            FiltersActivity.createFiltersIntent(RuntimeEnvironment.getApplication(), location, false)).setup().get()
        idle(filters)
        tapByFinger(filters, filters.findViewById<TextView>(R.id.search_action_confirm_button)!!)
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { shadowOf(filters).nextStartedActivity }).setup().get()
        val list = waitFor(main) { main.findViewById<RecyclerView>(R.id.ads_view) }
        repeat(60) { if (list.childCount == 0) idle(main) }
        return main
    }

    /** The address line of each result row (its price follows the currency an earlier test may have picked). */
    private fun addresses(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.ads_view)!!
        return (0 until list.childCount).map { texts(list.getChildAt(it))[1].trim() }
    }

    /** Runs the main looper and lays [activity] out until [done] gives a value (work off the main thread takes its time). */
    private fun <T> waitFor(activity: Activity, done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            idle(activity)
            done()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Timed out" }
        }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The map screen [intent] opens, and its drawing screen of type [T] once it has its view. */
    private inline fun <reified T : Fragment> mapScreen(intent: android.content.Intent): Pair<SearchLocationOnMapActivity, T> {
        val activity = Robolectric.buildActivity(SearchLocationOnMapActivity::class.java, intent).setup().get()
        return activity to waitFor(activity) { fragments(activity.supportFragmentManager).filterIsInstance<T>().singleOrNull()?.takeIf { it.view != null } }
    }

    /** A finger's quick drag of [slider] from its thumb to [value]: down, a move every 16 ms, up (about 100 ms). */
    private fun drag(slider: Slider, value: Float) {
        fun x(of: Float) = slider.trackSidePadding + (of - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * slider.trackWidth
        val from = slider.value
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Float) = slider.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x(at), slider.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, from)
        (1..5).forEach { step -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); touch(MotionEvent.ACTION_MOVE, from + (value - from) * step / 5) }
        touch(MotionEvent.ACTION_UP, value)
    }

    /** The device is online (the results and the travel modes' areas load only then). */
    private fun goOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @Test
    fun thePlaceSearchsModeCardsOpenTheirScreensAndTheDrawScreenOffersConfirmForTheAreaHeld() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.search_container)!!.performClick()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val cards = waitFor(places) { places.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 5 } }
        assertEquals(listOf("Drawn area", "Map", "Current location"), (1..3).map { texts(cards.getChildAt(it)).single() })

        // "Map" opens the map to search around a point, "Drawn area" the map to draw an area on.
        fun openedMode() = waitFor(places) { started(places, SearchLocationOnMapActivity::class.java.name) }.getParcelableExtra<Extras>("extra_draw_mode")!!.mode
        cards.getChildAt(2).performClick()
        assertEquals(Location.Type.POINT, openedMode())
        cards.getChildAt(1).performClick()
        val drawIntent = waitFor(places) { started(places, SearchLocationOnMapActivity::class.java.name) }
        assertEquals(Location.Type.AREA, drawIntent.getParcelableExtra<Extras>("extra_draw_mode")!!.mode)

        // "Current location", with the location permission granted: the place search starts again from the user's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        cards.getChildAt(3).performClick()
        waitFor(places) { places.supportFragmentManager.fragments.filterIsInstance<LocalitySearchFragment>().singleOrNull() }

        // The draw screen offers Draw; once drawing, the map takes the stroke. The stroke, as the map's projection turns it
        // into coordinates (which needs the Google map), is handed on where the screen's gesture callback hands it.
        val (draw, screen) = mapScreen<DrawOnMapFragment>(drawIntent)
        val binding = screen.binding
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.buttonDrawArea.visibility, binding.buttonConfirm.visibility))
        tapByFinger(draw, binding.buttonDrawArea)
        waitFor(draw) { binding.gestureOverlay.takeIf { it.isEnabled } }
        val stroke = listOf(LatLng(45.46, 9.17), LatLng(45.48, 9.17), LatLng(45.48, 9.20), LatLng(45.46, 9.20))
        Launchers.start(T_2.k(screen.drawViewModel), null, null, SavePolygonLambda(screen.drawViewModel, stroke), 3)
        // With the area held, Confirm shows. Its tap reads the camera of the Google map (MapClickListener), which never comes
        // here, so the filters with the area (aDrawnArea... below) are not reached from it.
        waitFor(draw) { binding.buttonConfirm.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(stroke + stroke.first(), screen.drawViewModel.polygonPointsFlow.value)
        tapByFinger(draw, binding.buttonConfirm)
        idle(draw)
    }

    @Test
    fun theHomesMapCardOpensThePointScreenWhichDrawsTheChosenRadiusAroundThePointAsksForTheLocationAndConfirmsTheResultsAroundAPointTapped() {
        goOnline()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val searchModes = waitFor(main) { main.findViewById<ViewGroup>(R.id.list_2)?.takeIf { it.childCount > 1 } }
        assertEquals("Search on the map", texts(searchModes.getChildAt(1)).first())
        searchModes.getChildAt(1).performClick()
        val (map, screen) = mapScreen<DrawAroundPointOnMapFragment>(waitFor(main) { started(main, SearchLocationOnMapActivity::class.java.name) })
        val binding = screen.binding
        // The travel modes and the radius bar, with no point yet: no Confirm.
        assertEquals(4, waitFor(map) { binding.travelTimesTabs.childCount.takeIf { it > 0 } })
        assertEquals(listOf("1.0 km", View.GONE), listOf(binding.distanceBar.labelText, binding.buttonConfirm.visibility))

        // The screen asks for the location as it opens, and the user declines; My location asks again.
        val asked = waitFor(map) { startedForResult(map, "android.content.pm.action.REQUEST_PERMISSIONS") }.intent
        shadowOf(map).receiveResult(asked, Activity.RESULT_CANCELED, null)
        tapByFinger(map, binding.buttonMyLocation)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", waitFor(map) { startedForResult(map, "android.content.pm.action.REQUEST_PERMISSIONS") }.intent.action)

        // A point, handed on where the map's long press hands it: the circle of the bar's radius around it, and Confirm.
        val point = LatLng(45.478, 9.226)
        screen.onLocation(point)
        waitFor(map) { binding.buttonConfirm.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(listOf(point, 1000.0), (screen.pendingShape as CircleShape).let { listOf(it.center, it.radius) })
        // A finger on the search field opens the address search over the map page; the back closes it, the point kept.
        tapByFinger(map, map.findViewById(R.id.search_input)!!)
        waitFor(map) { binding.buttonConfirm.takeIf { !it.isShown } }
        map.onBackPressedDispatcher.onBackPressed()
        waitFor(map) { binding.buttonConfirm.takeIf { it.isShown } }
        assertEquals(point, (screen.pendingShape as CircleShape).center)
        // The bar moved one step up: the circle grows to 1.1 km.
        val slider = (0 until binding.distanceBar.childCount).map { binding.distanceBar.getChildAt(it) }.filterIsInstance<Slider>().single()
        slider.requestFocus()
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        waitFor(map) { (screen.pendingShape as CircleShape).takeIf { it.radius == 1100.0 } }
        assertEquals("1.1 km", binding.distanceBar.labelText)
        // The Car tab: the area reached by car around the point, from the server, in place of the circle.
        tapByFinger(map, (0 until 4).map { binding.travelTimesTabs.getChildAt(it) }.single { it.tag == CarMode })
        assertEquals(point, waitFor(map) { screen.pendingShape as? PolygonShape }.center)
        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("GET /b2c/v1/geography/isocrone?") && "transportation=car" in it })
        // The Bike tab, for the bar's 10 minutes: the area a bike reaches at the server's pace (4 m/s), 4.8 km from south to north.
        val car = screen.pendingShape
        tapByFinger(map, (0 until 4).map { binding.travelTimesTabs.getChildAt(it) }.single { it.tag == BikeMode })
        val bike = waitFor(map) { (screen.pendingShape as? PolygonShape)?.takeIf { it != car } }
        assertEquals("10 min", binding.distanceBar.labelText)
        assertEquals(2 * 4.0 * 10 * 60, (bike.points.maxOf { it.latitude } - bike.points.minOf { it.latitude }) * 111_320.0, 1.0)
        // The Foot tab, then the bar dragged quickly by a finger from 10 to 30 minutes, eight times: each step it passes asks
        // the server for its area (the answers may come back in any order), and the area left drawn is the 30 minutes' one.
        tapByFinger(map, (0 until 4).map { binding.travelTimesTabs.getChildAt(it) }.single { it.tag == FootMode })
        waitFor(map) { (screen.pendingShape as? PolygonShape)?.takeIf { it != bike } }
        repeat(8) {
            drag(slider.also { assertTrue(it.isShown) }, 10f)
            drag(slider, 30f)
            waitFor(map) { binding.contentLoader.takeIf { it.visibility == View.GONE } }
            val foot = screen.pendingShape as PolygonShape
            assertEquals("30 min", binding.distanceBar.labelText)
            assertEquals(2 * 1.3 * 30 * 60, (foot.points.maxOf { it.latitude } - foot.points.minOf { it.latitude }) * 111_320.0, 1.0)
        }
        // Done confirms the area as Confirm does, which stops at the Google map's camera (not ready yet): no loader stays.
        tapByFinger(map, binding.buttonDone)
        idle(map)
        assertEquals(View.GONE, binding.contentLoader.visibility)
        // The circle's tab; then, the map ready (a stand-in of its delegate, as Play services hands it), a tap on the map at EUR and
        // the bar dragged by a finger to 2 km draw the circle of 2 km there.
        tapByFinger(map, (0 until 4).map { binding.travelTimesTabs.getChildAt(it) }.single { it.tag == CircleMode })
        val mapFragment = screen.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single()
        val camera = mapFragment.requireArguments().getParcelable<GoogleMapOptions>("MapOptions")!!.camera!!
        val googleMap = MapStandIn(camera, phoneRegion(camera.target.latitude, camera.target.longitude, camera.zoom))
        mapFragment.l.h.toList().forEach { (it as OnMapReadyCallback).onMapReady(GoogleMap(googleMap)) }
        val eur = LatLng(41.831, 12.468)
        googleMap.call(MapSearchJobTest.MAP_CLICK) { writeInt(1); T1_2.y(eur).writeToParcel(this, 0) }
        drag(slider.also { assertTrue(it.isShown) }, 2000f)
        assertEquals(listOf(T1_2.y(eur), 2000.0), waitFor(map) { googleMap.circles.singleOrNull()?.takeIf { it.radius == 2000.0 } }.let { listOf(it.center, it.radius) })
        assertEquals("2.0 km", binding.distanceBar.labelText)
        // Confirm names the point after the address the geocoder finds there: none, "this point".
        tapByFinger(map, binding.buttonConfirm)
        assertEquals("2.0 km from this point", waitFor(map) { started(map, FiltersActivity::class.java.name) }.getParcelableExtra<Location>("location_args")!!.id)
        // Found, the villa's address: Confirm and the filters' confirm open the results of the 2 km around it, the villa alone, under
        // that name, and on their map the circle drawn and framed.
        val lookups = screen.drawViewModel.addressRepository.geocoderDataSource
        shadowOf((GeocoderRepository::class.java.getDeclaredField("geocoderService").apply { isAccessible = true }.get(lookups) as GeocoderConfig).geocoder)
            .setFromLocation(listOf(Address(Locale.ITALY).apply { thoroughfare = "Viale Europa"; subThoroughfare = "200"; locality = "Roma"; latitude = eur.latitude; longitude = eur.longitude }))
        tapByFinger(map, binding.buttonConfirm)
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, waitFor(map) { started(map, FiltersActivity::class.java.name) }).setup().get()
        tapByFinger(filters, waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) })
        val results = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup().get()
        waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount > 0 } }
        assertEquals(listOf("Roma • Viale Europa 200"), addresses(results))
        assertEquals("2.0 km from Viale Europa, 200, Roma", waitFor(results) { texts(results.findViewById(R.id.polymorphic_view)!!).firstOrNull()?.takeIf { it.startsWith("2.0 km") } })
        val resultsScreen = fragments(results.supportFragmentManager).filterIsInstance<MapSearchFragment>().single()
        val resultsMap = resultsScreen.mapStandIn()
        resultsScreen.onMapReady(GoogleMap(resultsMap))
        resultsMap.call(MapSearchJobTest.LOADED)
        val circle = waitFor(results) { resultsMap.circles.singleOrNull() }
        assertEquals(listOf(T1_2.y(eur), 2000.0), listOf(circle.center, circle.radius))
        // Framed: the camera went to the box of the circle, whose radius reaches as far north, south, east and west of the point.
        val box = waitFor(results) { resultsMap.moves.singleOrNull() }[0] as LatLngBounds
        val (north, east) = 2000 / 111_320.0 to 2000 / 111_320.0 / Math.cos(Math.toRadians(eur.latitude))
        listOf(box.southwest.latitude, box.southwest.longitude, box.northeast.latitude, box.northeast.longitude)
            .zip(listOf(eur.latitude - north, eur.longitude - east, eur.latitude + north, eur.longitude + east)).forEach { (was, at) -> assertEquals(at, was, 1e-4) }
        // My location with the permission granted asks Play services for the location settings (absent here): no crash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        tapByFinger(map, binding.buttonMyLocation)
        idle(map)
        assertFalse(map.isFinishing)
        // The search toolbar's back arrow leaves the screen.
        tapByFinger(map, map.findViewById<ViewGroup>(R.id.toolbar)!!.let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } })
        assertTrue(map.isFinishing)
    }

    @Test
    fun thePointScreensAlertOfAMissingLocationSaysWhyAndItsOkLeavesTheScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(main) { main.findViewById<ViewGroup>(R.id.list_2)?.takeIf { it.childCount > 1 } }.getChildAt(1).performClick()
        val (map, screen) = mapScreen<DrawAroundPointOnMapFragment>(waitFor(main) { started(main, SearchLocationOnMapActivity::class.java.name) })
        // The screen's alert state set to its no-location alert: the alert tells why, not a button's label.
        screen.drawViewModel.alertStateFlow.value = ShowAlert
        val alert = waitFor(map) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Location access is not available.", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(map)
        assertTrue(map.isFinishing)
    }

    @Test
    fun aDrawnAreaAndAPointWithItsRadiusSearchOnlyTheListingsInside() {
        goOnline()

        // An area around Brera, built as the draw screen's confirm builds it: of Milan's two listings on sale, only 1001 is inside.
        val area = LocationBuilder("Drawn area").also {
            it.type = Location.Type.AREA
            it.polygon = listOf(LatLng(45.46, 9.17), LatLng(45.48, 9.17), LatLng(45.48, 9.20), LatLng(45.46, 9.20))
            it.source = DrawSearch
        }.build()
        val areaResults = results(area)
        assertEquals(listOf("Milano • Brera • Via Fiori Chiari 8"), addresses(areaResults))

        // The results' map view opens with its Google map fragment and asks it for the map (which never comes here).
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val mapView = fragments(areaResults.supportFragmentManager).filterIsInstance<MapSearchFragment>().single()
        val googleMap = mapView.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single()
        assertEquals(it.mivenia.android.core.R.id.mapContainer, googleMap.id)
        assertEquals(listOf(MapReadyCallbackAdapter::class.java), googleMap.l.h.map { it!!.javaClass })

        // A point with a radius of one kilometre, as the point screen builds it: only 1003 of Città Studi.
        val point = LocationBuilder("1 km near Città Studi").also {
            it.type = Location.Type.POINT
            it.circle = Circle(45.478, 9.226, 1000.0)
            it.source = RenlefenSearch(RenlefenMethod.CIRCLE, 0)
        }.build()
        assertEquals(listOf("Milano • Via Pascoli 21"), addresses(results(point)))
    }
}
