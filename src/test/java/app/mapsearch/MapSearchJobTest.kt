package app.mapsearch

import ad.parcel.MarkerUiModel
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import it.mivenia.android.core.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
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
    fun theCameraSettledOverMilanoPutsItsMarkersOnTheMapAndAGroupsTapShowsItsAdsInTheCarouselThatOpenTheirDetail() {
        val results = openResultsFromThePlaceSearch("€ 520.000", "Milano")
        val screen = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
            .childFragmentManager.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        // Milano on screen at zoom 5: the app asks the markers at that precision, and the stand-in groups 1001 and 1003 (u0nd9).
        val map = MapStandIn(CameraPosition(LatLng(45.47, 9.2), 5f, 0f, 0f),
            VisibleRegion(LatLng(45.42, 9.13), LatLng(45.42, 9.27), LatLng(45.52, 9.13), LatLng(45.52, 9.27), LatLngBounds(LatLng(45.42, 9.13), LatLng(45.52, 9.27))))
        screen.onMapReady(GoogleMap(map))
        map.call(LOADED)
        ListingsServer.running!!.requests.clear()
        map.call(CAMERA_IDLE)
        waitFor(results) { ListingsServer.running!!.requests.firstOrNull { it.startsWith("GET /b2c/v1/properties/markers?") && "gh_zoom=5" in it } }
        val marker = waitFor(results) { map.markers.singleOrNull { it.model?.count == 2 } }
        assertEquals("u0nd9", marker.model!!.geoHash)
        assertEquals(45.4751, marker.options.position.latitude, 0.0001)

        // A tap on the group: the carousel shows its two ads, and the loader is gone.
        map.call(MARKER_CLICK) { writeStrongBinder(marker) }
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
        assertEquals(listOf(LatLngBounds(LatLng(41.831, 12.461), LatLng(41.906, 12.468))), cameraMoves)
        // The marker of 1008 tapped, its card shows, as tall as its content: the map around it takes a finger.
        val marker = markers.single { it.options.position.latitude == 41.906 }
        map.call(MARKER_CLICK) { writeStrongBinder(marker) }
        val card = screen.binding.adCard
        waitFor(results) { card.takeIf { it.isShown && "Appartamento signorile a Prati" in texts(it) } }
        assertEquals((card.binding.root as ViewGroup).getChildAt(0).height, screen.binding.mapContainer.height)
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

/**
 * A stand-in of the Google map's delegate (IGoogleMapDelegate), as Play services hands it to a map screen once its map is
 * ready: its camera stands at [camera] with [region] on screen, each marker added is kept with its options and the tag
 * the app gives it, and each listener the app sets is kept under the code of its call, to be called as the map calls it.
 * The screen's icons and camera moves are made by stand-ins of the map's factories, which Play services sets when the map starts.
 */
internal class MapStandIn(val camera: CameraPosition, val region: VisibleRegion) : Binder(), IGoogleMapDelegate by answering() {
    val markers = mutableListOf<MarkerStandIn>()
    private val listeners = mutableMapOf<Int, IBinder?>()

    init {
        for (type in listOf(BitmapDescriptorFactory::class.java, CameraUpdateFactory::class.java)) {
            type.declaredFields.single { it.type.isInterface }.let { factory ->
                factory.isAccessible = true
                factory.set(null, answering(factory.type) { _, arguments -> ObjectWrapper.wrap<Any>(arguments?.firstOrNull() ?: Unit) })
            }
        }
    }

    override fun asBinder(): IBinder = this

    override fun getUiSettings(): IUiSettingsDelegate = answering(Answering())

    override fun getCameraPosition(): CameraPosition = camera

    override fun addMarker(options: MarkerOptions): zzaj = MarkerStandIn(options).also { markers += it }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            CAMERA_POSITION -> reply!!.run { writeNoException(); writeInt(1); camera.writeToParcel(this, 0) }
            PROJECTION -> reply!!.run { writeNoException(); writeStrongBinder(object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                    true.also { reply!!.run { writeNoException(); writeInt(1); region.writeToParcel(this, 0) } }
            }) }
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
