package it.mivenia.android.filters

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.map.model2.MapHelper
import app.navigation.ListingExtra
import app.ui.binding.FiltersBinding
import app.ui.model2.FromNewSearch
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** From a search's results, the filters screen sets two filters (a multiple and a numeric picker) and shows the server's count of the matching listings; a reset clears a filter; confirming hands the search to the main screen under the filters, whose results page shows its chips and rows. From the place search, For rent clears a price picked for sale and offers the rent price steps. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class FiltersActivityTest {

    /** Runs the main looper and lays the screen out, as frames do. */
    private fun idle(activity: Activity? = null) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(50)
        activity?.window?.decorView?.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the element of the picker showing [text]: a view (a box, a button) or a composed row. */
    private fun tap(picker: Activity, text: String) {
        val view = views(picker.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == text }
        if (view != null) {
            view.performClick()
        } else {
            val node = nodes(picker.window.decorView)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
            generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        idle()
    }

    /** Taps the filter row titled [title], picks [choices] in the picker it opens and hands the picker's result back. */
    private fun setFilter(filters: FiltersActivity, title: String, vararg choices: String) {
        val row = views(filters.window.decorView).filterIsInstance<TextView>().first { it.text == title }
        generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        val started = shadowOf(filters).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val pickerClass = Class.forName(started.intent.component!!.className) as Class<Activity>
        val picker = Robolectric.buildActivity(pickerClass, started.intent).setup().get()
        idle()
        choices.forEach { tap(picker, it) }
        shadowOf(filters).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle(filters)
        repeat(60) { if (filters.viewModel.loadingState.value) idle(filters) }
    }

    @Test
    fun setsTwoFiltersAndShowsTheServersCountOfTheMatchingListings() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The results page of the listings on sale in Milan (two in the server's data): Milano picked in the home screen's place
        // search and the filters confirmed, which hand the search to the main screen under them. Its Filters button opens the
        // filters screen.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = controller.get()
        page.findViewById<View>(R.id.search_container)!!.performClick()
        controller.pause().stop()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val placeSearch = waitFor(places) { places.findViewById<View>(R.id.search_input)?.also { it.performClick() }?.let { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view } }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Milan"
        waitFor(places) { placeSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        places.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val first = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(first) { first.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        controller.newIntent(waitFor(first) { started(first, MainActivity::class.java.name) }).restart().resume()
        waitFor(page) { page.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount == 2 } }
        page.findViewById<View>(R.id.filter_button)!!.takeIf { it.isShown }!!.performClick()
        controller.pause().stop()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup().get()
        idle(filters)
        repeat(60) { if (filters.viewModel.loadingState.value) idle(filters) }
        val confirm = filters.findViewById<TextView>(R.id.search_action_confirm_button)!!
        val listed = listOf("Filters", "For sale", "For rent", "Property type", "Any", "Price", "Any", "Surface", "Any", "Rooms", "Any", "Bathrooms", "Any", "2 ads")
        assertEquals(listed, texts(filters).filter { it.isNotEmpty() })

        // A filter set and then reset: the list and the count are back to the search's own.
        setFilter(filters, "Bathrooms", "2+", "Confirm")
        assertEquals("1 ad", confirm.text.toString())
        (filters.binding as FiltersBinding).topBar.menu.performIdentifierAction(R.id.action_reset_filters, 0)
        idle(filters)
        repeat(60) { if (filters.viewModel.loadingState.value) idle(filters) }
        assertEquals(listed, texts(filters).filter { it.isNotEmpty() })

        setFilter(filters, "Property type", "Penthouse", "Confirm")
        setFilter(filters, "Price", "EUR 400,000", "Confirm")
        assertEquals(listOf("Penthouse", "from 400,000 EUR", "1 ad"), listOf(texts(filters)[5], texts(filters)[8], confirm.text.toString()))

        confirm.performClick()
        idle()
        // Confirming opens the results of the new search on the main screen under the filters.
        val results = shadowOf(filters).nextStartedActivity
        assertEquals(MainActivity::class.java.name, results.component?.className)
        val newSearch = (results.getParcelableExtra<ListingExtra>("main_extra_args")!!.listingLoadParams as FromNewSearch).search
        assertEquals(listOf("8042", "5", "400000"), listOf(MapHelper.parseLocation(newSearch, null)?.id, newSearch.filters!!["tipologia"], newSearch.filters!!["prezzo_da"]).map { it.toString() })
        // Its results page shows the search's chips and lists the one matching listing of the server.
        controller.newIntent(results).restart().resume()
        val list = waitFor(page) { page.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount == 1 } }
        assertEquals(listOf("€ 890.000"), (0 until list.childCount).map { views(list.getChildAt(it)).filterIsInstance<TextView>().first { v -> v.text.isNotEmpty() }.text.toString() })
        assertEquals(listOf("Sort", "Residential", "For sale", "Penthouse", "from 400,000 EUR"), texts(page.findViewById<ViewGroup>(R.id.chip_filters_group)!!))
    }

    @Test
    fun forRentClearsThePricePickedForSaleAndOffersTheRentPriceSteps() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Roma picked in the home screen's place search, with all its zones: the filters open, on sale.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.search_container)!!.performClick()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val placeSearch = waitFor(places) { places.findViewById<View>(R.id.search_input)?.also { it.performClick() }?.let { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view } }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Xyz"
        waitFor(places) { placeSearch.findViewById<View>(R.id.listPlaceholder)!!.takeIf { it.isShown } }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Rom"
        waitFor(places) { placeSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        places.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        val confirm = waitFor(filters) { filters.findViewById<TextView>(R.id.search_action_confirm_button) }

        // A lowest price picked for sale (the sale steps start at 200,000), then For rent: the price is cleared, and the price
        // picker offers the rent steps; confirmed, the search gives Roma's two rentals.
        assertEquals(listOf("Any", "EUR 200,000", "EUR 250,000"), priceSteps(filters).take(3))
        setFilter(filters, "Price", "EUR 400,000", "Confirm")
        assertEquals("from 400,000 EUR", texts(filters)[8])
        views(filters.window.decorView).filterIsInstance<TextView>().first { it.text == "For rent" }.performClick()
        waitFor(filters) { texts(filters)[8].takeIf { it == "Any" } }
        assertEquals(listOf("Any", "EUR 1,000", "EUR 1,500"), priceSteps(filters).take(3))
        confirm.performClick()
        val results = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup().get()
        val list = waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount == 2 } }
        assertEquals(listOf("€ 1.200/mese", "€ 1.800/mese"), (0 until list.childCount).map { views(list.getChildAt(it)).filterIsInstance<TextView>().first { v -> v.text.isNotEmpty() }.text.toString() })
    }

    /** The steps the price picker of [filters] offers for its lower bound, as a tap on the price row opens it. */
    private fun priceSteps(filters: FiltersActivity): List<String> {
        val row = views(filters.window.decorView).filterIsInstance<TextView>().first { it.text == "Price" }
        generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        val started = shadowOf(filters).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup()
        idle()
        val steps = nodes(picker.get().window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        picker.pause().stop().destroy()
        // The picker's Close, then its two lists of steps up to Confirm.
        return steps.takeWhile { it != "Confirm" }.drop(1).let { it.take(it.size / 2) }
    }

    /** Runs the main looper and lays [activity] out afresh until [read] gives a value, for up to 30 s. */
    private fun <T : Any> waitFor(activity: Activity, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            views(activity.window.decorView).forEach { it.forceLayout() }
            idle(activity)
            runCatching(read).getOrNull()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Timed out" }
        }
    }
}
