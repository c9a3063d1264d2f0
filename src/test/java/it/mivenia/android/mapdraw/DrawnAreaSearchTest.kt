package it.mivenia.android.mapdraw

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The area drawn on the map (and a point with its radius) as the draw screens hand it on: to the
 * filters screen, whose confirm opens the results, which hold only the server's listings inside it.
 * Drawing itself needs a ready Google map, which needs the Google Play services app.
 */
@RunWith(LaunchActivityTest.DeviceStart::class)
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
        filters.findViewById<TextView>(R.id.search_action_confirm_button)!!.performClick()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(filters).nextStartedActivity).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.ads_view)!!
        repeat(60) { if (list.childCount == 0) idle(main) }
        return main
    }

    /** The address line of each result row (its price follows the currency an earlier test may have picked). */
    private fun addresses(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.ads_view)!!
        return (0 until list.childCount).map { texts(list.getChildAt(it))[1].trim() }
    }

    @Test
    fun aDrawnAreaAndAPointWithItsRadiusSearchOnlyTheListingsInside() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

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
