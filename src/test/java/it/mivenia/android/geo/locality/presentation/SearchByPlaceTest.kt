package it.mivenia.android.geo.locality.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.advertiser.ContactAdvertiserJobsTest.Companion.openResultsFromThePlaceSearch
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.startedForResult
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import app.bridge.ZonePolygonsFragment
import app.mapsearch.MapSearchFragment
import app.mapsearch.MapSearchJobTest
import app.mapsearch.MapStandIn
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import app.navigation.Extra
import app.picker2.PickerElement
import app.ui.model2.FromNewSearch
import it.mivenia.android.search.data.entity.Search
import ui.filters.DefaultMode
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.widget.picker.PickerActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import server.ListingsServer
import search.results.SearchResultsCollector
import search.results.SearchResultsFragment
import search.results.SelectionStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SearchByPlaceTest {

    /** Runs the main looper and lays the screen out until [done] gives a value (the geo database is read off the main thread). */
    private fun <T> waitFor(activity: android.app.Activity, done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.window.decorView.run {
                forceLayout(this)
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            done()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(50)
        }
    }

    private fun forceLayout(view: View) {
        view.forceLayout()
        if (view is ViewGroup) (0 until view.childCount).forEach { forceLayout(view.getChildAt(it)) }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    /** The device is online (the results load only then). */
    private fun goOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    private fun prices(list: RecyclerView): List<String> = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    /** The back arrow of [page]'s toolbar. */
    private fun arrow(page: View): View = page.findViewById<ViewGroup>(R.id.toolbar)!!.let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } }

    private fun page(places: SelectLocalityActivity, tag: String): View? = places.supportFragmentManager.findFragmentByTag(tag)?.view

    /** The place search as the home screen's search box opens it, with its list of places. */
    private fun openPlaceSearch(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): Pair<SelectLocalityActivity, View> {
        tapByFinger(main, main.findViewById(R.id.search_container)!!)
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        tapByFinger(places, waitFor(places) { places.findViewById<View>(R.id.search_input) })
        return places to waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
    }

    @Test
    fun theSearchBoxFindsACityByItsFirstLettersAndItsSearchListsTheServersListingsThere() {
        // A build whose configuration names frequent places (a debuggable build's override, written before the app starts).
        val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("it.mivenia.android-dataDir").resolve("shared_prefs/it.mivenia.android_preferences.xml").toFile()
        preferences.writeText(preferences.readText().replace("</map>", "<string name=\"config_city_ids\">8042:City,6737:City</string></map>"))
        goOnline()
        val (places, search) = openPlaceSearch()
        // With no recent places yet, it offers the frequent ones.
        assertEquals(listOf("Milano", "Roma"), texts(waitFor(places) { search.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.childCount == 2 } }))
        search.findViewById<TextView>(R.id.searchInputView)!!.text = "Xyz"
        val nothingFound = waitFor(places) { search.findViewById<ViewGroup>(R.id.listPlaceholder)!!.takeIf { it.isShown } }
        assertEquals("No place matches your search", (nothingFound.getChildAt(0) as TextView).text.toString())
        search.findViewById<TextView>(R.id.searchInputView)!!.text = "Mil"
        val cities = search.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor(places) { cities.takeIf { it.isShown && it.childCount > 0 } }
        assertEquals(listOf("Milano"), texts(cities))

        tapByFinger(places, cities.getChildAt(0))
        // Milan has zones: its zone list opens; its back arrow goes back to the cities found, where Milan opens it again.
        tapByFinger(places, arrow(waitFor(places) { page(places, "SelectZoneFragment") }))
        waitFor(places) { cities.takeIf { it.isShown && page(places, "SelectZoneFragment") == null } }
        tapByFinger(places, cities.getChildAt(0))
        // Centro Storico, its micro zones open under it (Brera ticked with it), and Navigli ticked by their boxes narrow the search.
        val zones = waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        assertEquals(listOf("Centro Storico", "Navigli", "Città Studi"), (0 until 3).map { texts(zones.getChildAt(it)).first() })
        tapByFinger(places, zones.getChildAt(0).findViewById(R.id.entry_indicator)!!)
        fun brera() = zones.getChildAt(0).findViewById<RecyclerView>(R.id.entry_list)!!.getChildAt(0) as Checkable?
        waitFor(places) { brera() }
        fun box(zone: Int) = zones.getChildAt(zone).findViewById<CompoundButton>(R.id.entry_checkbox)!!
        fun boxes(vararg ticked: Boolean) = waitFor(places) { (0 until 3).map { box(it).isChecked }.takeIf { it == ticked.toList() } }
        tapByFinger(places, box(0))
        waitFor(places) { brera()?.takeIf { it.isChecked } }
        tapByFinger(places, box(1))
        boxes(true, true, false)
        // Città Studi too: all three are the whole city, which the search takes with no zone, and every box shows unticked;
        // Centro Storico ticked again is then the one box ticked.
        tapByFinger(places, box(2))
        boxes(false, false, false)
        tapByFinger(places, box(0))
        boxes(true, false, false)
        tapByFinger(places, box(1))
        boxes(true, true, false)
        tapByFinger(places, places.findViewById(R.id.btn_confirm)!!)
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        // The search runs on the main screen: a new search of the picked zones of the city, with the contract the filters start from.
        val resultsIntent = waitFor(filters) { started(filters, MainActivity::class.java.name) }
        val newSearch = (resultsIntent.getParcelableExtra<Extra>("main_extra_args")!!.listingLoadParams as FromNewSearch).search
        assertEquals(listOf("""{"type":"zones","id":"8042","list":"10046;10047"}""", "V"), listOf("luogo", "contratto").map { newSearch.filters!![it] })

        // Its results: the server's listings on sale in those zones, under their count; a click opens the ad's detail.
        val results = Robolectric.buildActivity(MainActivity::class.java, resultsIntent).setup().get()
        val list = waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount == 1 } }
        assertEquals(listOf("€ 520.000"), prices(list))
        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("GET /b2c/v1/properties?c=8042&z2=10046%2C10047&") })
        val page = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
        assertEquals("1 result", page.getBinding().resultsSheet.resultsCountText.text.toString())
        (list.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val detail = waitFor(results) { started(results, AdDetailSlidingActivity::class.java.name) }
        val ad = Robolectric.buildActivity(AdDetailSlidingActivity::class.java, detail).setup().get()
        waitFor(ad) { texts(ad.window.decorView).takeIf { "Trilocale luminoso a Brera" in it } }

        // The place search opened again lists Milan as the recent place; picking it opens its zones again.
        val (placesAgain, searchAgain) = openPlaceSearch()
        val recent = waitFor(placesAgain) { searchAgain.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.childCount > 0 } }
        assertEquals(listOf("Milano"), texts(recent))
        tapByFinger(placesAgain, recent.getChildAt(0))
        waitFor(placesAgain) { placesAgain.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        // Back by the arrows, page by page: the zones to the places, those to the start page, which leaves the place search.
        tapByFinger(placesAgain, arrow(page(placesAgain, "SelectZoneFragment")!!))
        tapByFinger(placesAgain, arrow(waitFor(placesAgain) { searchAgain.takeIf { page(placesAgain, "SelectZoneFragment") == null } }))
        val start = waitFor(placesAgain) { page(placesAgain, "SearchModeFragment")?.takeIf { page(placesAgain, "LocalitySearchFragment") == null } }
        // The start page's carousel shows the search run as the recent search; a tap on its card opens its results.
        val carousel = waitFor(placesAgain) { start.findViewById<ViewGroup>(R.id.frequent_searches)!!.takeIf { it.isShown } }
        val card = waitFor(placesAgain) { generateSequence(listOf<View>(carousel)) { level -> level.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().singleOrNull()?.getChildAt(0) }
        assertEquals(newSearch.name, texts(card).first())
        tapByFinger(placesAgain, card)
        val reopened = (waitFor(placesAgain) { started(placesAgain, MainActivity::class.java.name) }.getParcelableExtra<Extra>("main_extra_args")!!.listingLoadParams as FromNewSearch).search
        assertEquals(newSearch.filters!!["luogo"], reopened.filters!!["luogo"])
        tapByFinger(placesAgain, arrow(start))
        assertTrue(placesAgain.isFinishing)

        // Navigli alone has no listing on sale: its results show the list's empty view with its text, a count of none
        // and no loader.
        val (placesLast, searchLast) = openPlaceSearch()
        tapByFinger(placesLast, waitFor(placesLast) { searchLast.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0) })
        val zonesLast = waitFor(placesLast) { placesLast.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        // Its zones open as last picked (Centro Storico and Navigli): Centro Storico unticked leaves Navigli.
        tapByFinger(placesLast, zonesLast.getChildAt(0).findViewById(R.id.entry_checkbox)!!)
        waitFor(placesLast) { (0 until 3).map { zonesLast.getChildAt(it).findViewById<CompoundButton>(R.id.entry_checkbox)!!.isChecked }.takeIf { it == listOf(false, true, false) } }
        tapByFinger(placesLast, placesLast.findViewById(R.id.btn_confirm)!!)
        val filtersLast = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(placesLast).nextStartedActivity).setup().get()
        waitFor(filtersLast) { filtersLast.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        val none = Robolectric.buildActivity(MainActivity::class.java, waitFor(filtersLast) { started(filtersLast, MainActivity::class.java.name) }).setup().get()
        val sheet = none.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single().getBinding().resultsSheet
        val listView = sheet.adListView as it.mivenia.android.ad.collection.presentation.AdListView
        val empty = waitFor(none) { listView.binding.emptyView.takeIf { it.isShown } }
        assertTrue(texts(empty).toString(), "No ads found" in texts(empty))
        assertEquals("0 results", sheet.resultsCountText.text.toString())
        assertTrue(!listView.binding.progressView.isShown)
        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("GET /b2c/v1/properties?c=8042&z2=10047&") })
    }

    @Test
    fun aZoneUntickedInRomeLeavesTheOtherZoneAndItsMicroZoneTicked() {
        goOnline()
        val (places, search) = openPlaceSearch()
        fun pickRome(search: View) {
            search.findViewById<TextView>(R.id.searchInputView)!!.text = "Rom"
            waitFor(places) { search.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        }
        pickRome(search)
        // The zones' search field, then its clear button, each open a fresh place search in place of the pages.
        for (control in listOf(R.id.search_input, R.id.clear_button)) {
            tapByFinger(places, waitFor(places) { page(places, "SelectZoneFragment")?.findViewById(control) })
            pickRome(waitFor(places) { places.supportFragmentManager.fragments.singleOrNull()?.view?.takeIf { page(places, "SelectZoneFragment") == null } })
        }
        // Prati (with its micro zone Borgo) and Trastevere ticked by taps on their rows, then Trastevere unticked.
        val zones = waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        fun row(name: String) = (0 until 3).map { zones.getChildAt(it) }.single { texts(it).first() == name }
        fun ticked(name: String) = row(name).findViewById<CompoundButton>(R.id.entry_checkbox)!!.isChecked
        row("Prati").performClick()
        waitFor(places) { ticked("Prati").takeIf { it } }
        row("Trastevere").performClick()
        waitFor(places) { ticked("Trastevere").takeIf { it } }
        row("Trastevere").performClick()
        waitFor(places) { ticked("Trastevere").takeIf { !it } }
        assertTrue(ticked("Prati"))
        places.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        val newSearch = (waitFor(filters) { started(filters, MainActivity::class.java.name) }.getParcelableExtra<Extra>("main_extra_args")!!.listingLoadParams as FromNewSearch).search
        // The search carries Prati, with all its micro zones, as the list shows it.
        assertEquals("""{"type":"zones","id":"6737","list":"10302"}""", newSearch.filters!!["luogo"])
    }

    @Test
    fun aSortOrderPickedOverTheResultsReordersThem() {
        goOnline()
        // The results of Milan's listings on sale, as the filters screen opens them: newest first.
        val search = Search(filters = mapOf("luogo" to """{"type":"zones","id":"8042","list":""}""", "contratto" to "V"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("main_extra_args", Extra(FromNewSearch(search, DefaultMode, null, null)))
        val results = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount == 2 } }
        assertEquals(listOf("€ 520.000", "€ 890.000"), prices(list))

        // The chips: the sort, then the contract by its label. The sort chip opens the sort picker of the orders' names;
        // it answers "Max price": they load again, dearest first, and the sort chip names the order picked.
        val chips = results.findViewById<ViewGroup>(R.id.chip_filters_group)!!
        assertEquals(listOf("Sort", "For sale"), texts(chips))
        chips.findViewWithTag<View>("ordina").performClick()
        val picker = waitFor(results) { startedForResult(results, PickerActivity::class.java.name) }
        assertEquals("Highest price", (picker.intent.getBundleExtra("args")!!.getParcelableArray("elements_1")!![1] as PickerElement).description)
        shadowOf(results).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("first_selection", PickerElement("OF1", "Max price")))
        waitFor(results) { prices(list).takeIf { it == listOf("€ 890.000", "€ 520.000") } }
        assertEquals(listOf("Highest price", "For sale"), waitFor(results) { texts(chips).takeIf { it.first() != "Sort" } })
    }

    @Test
    fun theChipRowHandedNoFilterIsHidden() {
        // Every search shows its sort chip, so the row's collector is handed the empty list here.
        val results = openResultsFromThePlaceSearch()
        val page = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
        assertTrue(page.getBinding().chipFilters.isShown)
        runBlocking { SearchResultsCollector(page, 2).emit(SelectionStrategy(emptyList())) }
        assertTrue(!page.getBinding().chipFilters.isShown)
    }

    @Test
    fun metroStationsPickedInMilanRunTheSearchAroundThemAndTheResultsTitleReopensThemPicked() {
        goOnline()
        // The start page of the place search offers Metro among its ways to search: a finger on it opens the metro
        // screen (its cities are picked on the Google map), whose arrow leaves the place search.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapByFinger(main, main.findViewById(R.id.search_container)!!)
        val start = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val modes = waitFor(start) { start.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 5 } }
        tapByFinger(start, (0 until 5).map(modes::getChildAt).single { texts(it) == listOf("Metro") })
        tapByFinger(start, arrow(waitFor(start) { page(start, "SelectMetroFragment") }))
        assertTrue(start.isFinishing)

        // Opened again, the metro screen shows its map: once the map is ready (a stand-in of its delegate, as Play
        // services hands it) it draws the cities with a metro, and the camera settled over Milan picks Milan, whose
        // lines the screen's list shows, then M1's stations.
        tapByFinger(main, main.findViewById(R.id.search_container)!!)
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val modesAgain = waitFor(places) { places.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 5 } }
        tapByFinger(places, (0 until 5).map(modesAgain::getChildAt).single { texts(it) == listOf("Metro") })
        val metro = waitFor(places) { places.supportFragmentManager.findFragmentByTag("SelectMetroFragment")?.takeIf { it.view != null } }
        fun milan() = MapStandIn(CameraPosition(LatLng(45.47, 9.2), 5f, 0f, 0f), VisibleRegion(LatLng(45.42, 9.13), LatLng(45.42, 9.27),
            LatLng(45.52, 9.13), LatLng(45.52, 9.27), LatLngBounds(LatLng(45.42, 9.13), LatLng(45.52, 9.27))))
        val map = milan()
        // It keeps the camera's moves the screen asks for.
        val cameraMoves = mutableListOf<List<Any?>>()
        waitFor(places) { metro.childFragmentManager.findFragmentByTag("MAP_TAG") as? ZonePolygonsFragment }.onMapReady(GoogleMap(object : IGoogleMapDelegate by map {
            override fun animateCameraWithDurationAndCallback(update: IObjectWrapper, durationMs: Int, callback: zzd?) { cameraMoves += ObjectWrapper.unwrap<Any>(update) as List<Any?> }
        }))
        assertEquals(listOf(41.9028, 45.4642), waitFor(places) { map.markers.takeIf { it.size == 2 } }.map { it.options.position.latitude }.sorted())
        map.call(MapSearchJobTest.CAMERA_IDLE)
        tapByFinger(places, waitFor(places) { metro.requireView().findViewById<View>(R.id.menu_button)?.takeIf { it.isShown && "Milano" in texts(metro.requireView()).joinToString() } })
        val lines = waitFor(places) { metro.requireView().findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.isShown && it.childCount == 2 } }
        assertEquals(listOf("M1", "M2"), (0 until 2).map { texts(lines.getChildAt(it)).first() })
        fun stations(line: Int, names: List<String>) = lines.getChildAt(line).findViewById<RecyclerView>(R.id.entry_list)!!.takeIf { texts(it) == names }
        tapByFinger(places, lines.getChildAt(0).findViewById(R.id.entry_indicator)!!)
        // Duomo on M1 and Piola on M2 picked and confirmed: the filters, then the search of the listings on sale near them.
        tapByFinger(places, waitFor(places) { stations(0, listOf("Duomo", "Cadorna")) }.getChildAt(0))
        tapByFinger(places, lines.getChildAt(1).findViewById(R.id.entry_indicator)!!)
        tapByFinger(places, waitFor(places) { stations(1, listOf("Porta Genova", "Piola")) }.getChildAt(1))
        // The map goes to the station picked last.
        assertEquals(listOf(LatLng(45.4797, 9.2255), 15f), waitFor(places) { cameraMoves.lastOrNull()?.takeIf { it[0] == LatLng(45.4797, 9.2255) } })
        tapByFinger(places, waitFor(places) { places.findViewById<View>(R.id.confirm_button)!!.takeIf { it.isShown } })
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        val results = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup().get()
        val list = waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount == 2 } }
        assertEquals(listOf("€ 520.000", "€ 890.000"), prices(list))
        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("GET /b2c/v1/properties?c=8042&metro_lines=1%2C2&metro_stations=101%2C202&") })
        // The save sheet that opens by itself over new results is closed by its icon.
        val prompt = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<app.savesearch.SaveSearchBottomSheet>().singleOrNull()?.view }
        tapByFinger(results, prompt.findViewById(R.id.imageView)!!)

        // The results' title takes a finger while the map's carousel holds ads: the camera settled over Milan at zoom 5
        // groups 1001 and 1003 in one marker, whose tap fills the carousel. The title opens the search's place again:
        // M1 shows Duomo picked, M2 Piola.
        val page = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
        val resultsMap = milan()
        (page.childFragmentManager.findFragmentByTag("MapSearchFragment") as MapSearchFragment).onMapReady(GoogleMap(resultsMap))
        resultsMap.call(MapSearchJobTest.LOADED)
        resultsMap.call(MapSearchJobTest.CAMERA_IDLE)
        val group = waitFor(results) { resultsMap.markers.singleOrNull { it.model?.count == 2 } }
        resultsMap.call(MapSearchJobTest.MARKER_CLICK) { writeStrongBinder(group) }
        tapByFinger(results, waitFor(results) { page.getBinding().polymorphicView.takeIf { it.isEnabled } })
        val again = Robolectric.buildActivity(SelectLocalityActivity::class.java, waitFor(results) { started(results, SelectLocalityActivity::class.java.name) }).setup().get()
        val linesAgain = waitFor(again) { again.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 2 } }
        for ((line, picked) in listOf(listOf(true, false), listOf(false, true)).withIndex()) {
            tapByFinger(again, linesAgain.getChildAt(line).findViewById(R.id.entry_indicator)!!)
            val stationsAgain = waitFor(again) { linesAgain.getChildAt(line).findViewById<RecyclerView>(R.id.entry_list)!!.takeIf { it.childCount == 2 } }
            assertEquals(picked, (0 until 2).map { (stationsAgain.getChildAt(it) as Checkable).isChecked })
        }
        // With them ticked, Confirm shows: a finger on it goes on to the filters.
        tapByFinger(again, again.findViewById(R.id.confirm_button)!!)
        waitFor(again) { started(again, FiltersActivity::class.java.name) }
        // Home's place search, opened again, lists Milan, searched by its stations, as the recent place.
        val (placesRecent, searchRecent) = openPlaceSearch(main)
        assertEquals(listOf("Milano"), texts(waitFor(placesRecent) { searchRecent.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.childCount > 0 } }))
    }

    @Test
    fun currentLocationWithThePermissionDeniedTellsWhyItIsNeededAndItsButtonsOpenTheAppsSettingsOrLeaveIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.search_container)!!.performClick()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val aroundMe = waitFor(places) { places.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 5 } }.getChildAt(3)
        assertEquals(listOf("Current location"), texts(aroundMe))
        fun rationale() = waitFor(places) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.also {
            assertEquals("Allow location access to find homes near you.", it.findViewById<TextView>(android.R.id.message)!!.text.toString())
        }
        // The system asks for the location and the user denies it: the app tells why it needs it. Not now tells the
        // location is not available.
        aroundMe.performClick()
        shadowOf(places).receiveResult(waitFor(places) { startedForResult(places, "android.content.pm.action.REQUEST_PERMISSIONS") }.intent, Activity.RESULT_CANCELED, null)
        rationale().getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { it.isShown }!!.performClick()
        waitFor(places) { texts(places.window.decorView).takeIf { "Location access is not available." in it } }
        // Denied before, the system has the app tell why at once; Settings opens the app's settings page, where it is given.
        shadowOf(places.packageManager).setShouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION", true)
        aroundMe.performClick()
        rationale().getButton(DialogInterface.BUTTON_POSITIVE).takeIf { it.isShown }!!.performClick()
        assertEquals("package:it.mivenia.android", waitFor(places) { started(places, Settings.ACTION_APPLICATION_DETAILS_SETTINGS) }.data.toString())
    }

    @Test
    fun theResultsSheetDraggedUpByHandLetsItsRowsBeTapped() {
        val results = openResultsFromThePlaceSearch()
        val page = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
        val screen = results.window.decorView
        val at = IntArray(2)
        fun touch(action: Int, y: Float, down: Long) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + 100f, y, 0).let { screen.dispatchTouchEvent(it); it.recycle() }
        // The list's sheet, at its peek height over the map, is dragged by a finger up to the top of the screen.
        page.getBinding().bottomSheet.container.getLocationInWindow(at)
        val (start, drag) = SystemClock.uptimeMillis() to (at[1] - 50) / 20f
        touch(MotionEvent.ACTION_DOWN, at[1] + 30f, start)
        (1..20).forEach { step ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, at[1] + 30f - step * drag, start)
        }
        touch(MotionEvent.ACTION_UP, 80f, start)
        // Its first row, tapped, opens the listing's detail.
        val row = waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0)?.takeIf { it.getLocationInWindow(at); at[1] < screen.height / 4 } }
        val tap = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, at[1] + row.height / 2f, tap)
        touch(MotionEvent.ACTION_UP, at[1] + row.height / 2f, tap)
        waitFor(results) { started(results, AdDetailSlidingActivity::class.java.name) }
    }
}
