package agency

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import agency.detail.AgencyDetailFragment
import agency.map.AgencyMapFragment
import agency.ui2.AgencyOverviewFragment
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Checkable
import app.auth.LoginDependencies
import app.login.entry.EmailLoginFragment
import app.di.getInstance
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import request.RegistrationRequest
import androidx.core.view.isVisible
import app.advertiser.ContactAdvertiserJobsTest
import app.agency.model.AgencyDetailParams
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.mapsearch.MapStandIn
import app.mapsearch.phoneRegion
import com.google.gson.JsonParser
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.agency.presentation.AgencyDetailActivity
import it.mivenia.android.agency.presentation.map.AgencyMapActivity
import it.mivenia.android.profile.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AgencyDetailJobTest {

    /** The server's stored leads, read again with the app's Gson (the server's classes are outside the sandbox). */
    private val leads get() = ListingsServer.running!!.store.let { store -> synchronized(store) { (store.leads as List<*>).map { JsonParser.parseString(it.toString()).asJsonObject } } }

    @Test
    fun aListingsAdvertiserOpensTheAgencyWithTheServersDetailTeamAndListingsAndItsMap() {
        // Listing 1008's detail, reached from the place search: its advertiser section's "See advertiser" opens the agency.
        val listing = ContactAdvertiserJobsTest.openListingFromThePlaceSearch()
        val seeAdvertiser = listing.findViewById<TextView>(R.id.advertiser_phone_button)!!
        assertEquals("See advertiser", seeAdvertiser.text.toString())
        ContactAdvertiserJobsTest.scrollIntoView(listing, seeAdvertiser)
        ContactAdvertiserJobsTest.tapByFinger(listing, seeAdvertiser)
        val agencyPage = Robolectric.buildActivity(AgencyDetailActivity::class.java, shadowOf(listing).nextStartedActivity).create().start().resume()
        val activity = agencyPage.get()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<AgencyDetailFragment>().single()
        // The agency is read as the listing's, from the path of its agency; the page shows its name as it opens, before
        // its detail (the address) arrives.
        val params = activity.intent.getParcelableExtra<AgencyDetailParams>("arg_agency")!!
        assertEquals(listOf("1008", "b2c/v1/agencies/502"), listOf(params.listingId, params.listingInfo))
        assertEquals("Roma Prati Case", detail.binding.toolbar.title)
        // The detail and the listings arrive apart.
        repeat(600) {
            if (detail.adAdapter.itemCount < 4 || detail.binding.toolbar.title == null) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Roma Prati Case", detail.binding.toolbar.title)
        assertEquals("Via Cola di Rienzo 80", detail.binding.toolbar.subtitle)
        assertEquals(listOf("Luca Mancini"), detail.viewModel.reloadUseCase.chipUpdates.value.map { it.name })
        assertEquals(4, detail.adAdapter.itemCount)

        // A listing of the agency's list opens its detail, with the agency.
        val listings = detail.binding.adList.adsView
        listings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        listings.layout(0, 0, 1080, 1920)
        listings.getChildAt(0).findViewById<View>(R.id.unread_frame_stroke)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AdDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(detail.viewModel.findAdAt(0)!!.id, opened.getParcelableExtra<Ad>("ad_detail")!!.id)
        assertEquals("502", opened.getParcelableExtra<AgencyDetailParams>("arg_agency")!!.agencyId)

        // The overview's map button opens the agency's map: its address, its contact items and the map.
        val overview = detail.childFragmentManager.fragments.filterIsInstance<AgencyOverviewFragment>().single()
        // Its label counts the agency's listings, for sale and for rent.
        assertTrue("4 ads" in ContactAdvertiserJobsTest.texts(overview.requireView()))
        overview.binding.mapButton.performClick()
        val mapScreen = Robolectric.buildActivity(AgencyMapActivity::class.java, shadowOf(activity).nextStartedActivity).create().start().resume()
        val map = mapScreen.get()
        agencyPage.pause().stop()
        val address = map.findViewById<TextView>(R.id.agency_map_address)!!
        val contactItems = map.findViewById<View>(R.id.container_contact_button)!!
        repeat(600) {
            if (!address.isVisible || !contactItems.isVisible) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Via Cola di Rienzo 80", address.text.toString())
        assertTrue(contactItems.isVisible)
        // The screen holds its one map, also after the app is left and come back to.
        val host = map.supportFragmentManager.fragments.filterIsInstance<AgencyMapFragment>().single()
        mapScreen.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(host), (map.supportFragmentManager.fragments + host.childFragmentManager.fragments).filter { it is SupportMapFragment }.map { it.parentFragment })
        val agency = host.viewModel.input.agency!!
        assertEquals("Roma Prati Case", agency.name)
        assertEquals(41.9075, agency.coordinates()!!.latitude, 1e-9)
        // Once its map is ready the screen marks the agency there: its image does not load here, so the default marker shows.
        val mapOfPhone = MapStandIn(CameraPosition(LatLng(41.9075, agency.coordinates()!!.longitude), 15f, 0f, 0f), phoneRegion(41.9075, agency.coordinates()!!.longitude, 15))
        host.onMapReady(GoogleMap(mapOfPhone))
        repeat(600) { if (mapOfPhone.markers.isEmpty()) Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val marker = mapOfPhone.markers.single().options
        assertEquals(41.9075, marker.position.latitude, 1e-9)
        assertTrue(marker.isVisible && marker.alpha == 1f)

        // On a phone, the call item dials the agency's number and records the call for the agency; the message item's
        // contact form sends the agency a lead.
        shadowOf(map.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        map.findViewById<View>(R.id.agency_map_call_button)!!.performClick()
        repeat(600) {
            if (leads.isEmpty()) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val lead = leads.single()
        assertEquals(listOf("call", "502", "+39 06 7654321"), listOf("kind", "agencyId", "phone").map { lead.get(it).asString })
        val dial = shadowOf(map).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+39 06 7654321", dial.action to dial.data.toString())
        map.findViewById<View>(R.id.close_button)!!.performClick()
        ContactAdvertiserJobsTest.sendForm(Robolectric.buildActivity(ContactAdvertiserActivity::class.java, shadowOf(map).nextStartedActivity).setup().get())
        val agencyLead = leads.last()
        assertEquals(listOf("agency", "502", "ada@example.com"), listOf("kind", "agencyId", "email").map { agencyLead.get(it).asString })

        // Back from the map, and after leaving the app and coming back, the agency's page lists each of its listings once.
        map.onBackPressedDispatcher.onBackPressed()
        assertTrue(map.isFinishing)
        agencyPage.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, detail.adAdapter.itemCount)
        agencyPage.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, detail.adAdapter.itemCount)
    }

    @Test
    fun theAgencyMapsAddressOpensAMapsAppOnTheAgencysLocation() {
        // Listing 1008's advertiser opens Roma Prati Case's page, whose overview's map button opens its map.
        val (page, detail) = openAgencyPage()
        ContactAdvertiserJobsTest.waitFor(page) { detail.childFragmentManager.fragments.filterIsInstance<AgencyOverviewFragment>().singleOrNull()?.takeIf { "4 ads" in ContactAdvertiserJobsTest.texts(it.requireView()) } }
            .binding.mapButton.performClick()
        val map = Robolectric.buildActivity(AgencyMapActivity::class.java, ContactAdvertiserJobsTest.waitFor(page) { ContactAdvertiserJobsTest.started(page, AgencyMapActivity::class.java.name) }).setup().get()
        // Its address opens a maps app on the agency's location.
        ContactAdvertiserJobsTest.tapByFinger(map, ContactAdvertiserJobsTest.waitFor(map) { map.findViewById<TextView>(R.id.agency_map_address)?.takeIf { it.isShown && it.text.isNotEmpty() } })
        assertEquals("geo:0,0?q=41.9075,12.464", ContactAdvertiserJobsTest.waitFor(map) { ContactAdvertiserJobsTest.started(map, Intent.ACTION_VIEW) }.data.toString())
        // The map's way back: its toolbar's arrow.
        val toolbar = map.findViewById<Toolbar>(R.id.toolbar)!!
        ContactAdvertiserJobsTest.tapByFinger(map, (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton && it.isShown })
        ContactAdvertiserJobsTest.waitFor(map) { map.takeIf { it.isFinishing } }
    }

    @Test
    fun theAgencysPageCallsItsNumberAndItsContactButtonOpensTheFormWhoseLeadGoesToTheAgency() {
        val (page, _) = openAgencyPage()
        // On a phone, the footer's Call dials the agency's one number and records the call for the agency.
        shadowOf(page.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val footer = page.findViewById<View>(R.id.agency_contact_buttons)!!
        val call = footer.findViewById<TextView>(R.id.centerActionLeft)!!
        assertEquals("Call" to true, call.text.toString() to call.isShown)
        ContactAdvertiserJobsTest.tapByFinger(page, call)
        val lead = ContactAdvertiserJobsTest.waitFor(page) { leads.singleOrNull() }
        assertEquals(listOf("call", "502", "+39 06 7654321"), listOf("kind", "agencyId", "phone").map { lead.get(it).asString })
        assertEquals("tel:+39 06 7654321", ContactAdvertiserJobsTest.started(page, Intent.ACTION_DIAL)!!.data.toString())
        // Its message button opens the contact form, whose lead goes to the agency.
        ContactAdvertiserJobsTest.tapByFinger(page, footer.findViewById<View>(R.id.leftActionButton)!!)
        val form = ContactAdvertiserJobsTest.waitFor(page) { ContactAdvertiserJobsTest.started(page, ContactAdvertiserActivity::class.java.name) }
        ContactAdvertiserJobsTest.sendForm(Robolectric.buildActivity(ContactAdvertiserActivity::class.java, form).setup().get())
        assertEquals(listOf("agency", "502", "ada@example.com"), listOf("kind", "agencyId", "email").map { leads.last().get(it).asString })
    }

    @Test
    fun theAgencysToolbarSharesTheAgencysPage() {
        // Bologna's one listing on sale (1010): its agency's page lists its three listings, the shop for rent too.
        val (page, detail) = openAgencyPage(ContactAdvertiserJobsTest.openListingFromTheResults(ContactAdvertiserJobsTest.openResultsFromThePlaceSearch("€ 310.000", "Bologna")), 3)
        assertEquals(setOf("1010", "1011", "1012"), (0 until 3).map { detail.viewModel.findAdAt(it)!!.remoteId }.toSet())
        val share = ContactAdvertiserJobsTest.waitFor(page) { actionItems(detail.binding.toolbar).singleOrNull { it.itemData.itemId == R.id.share_menu_item_share && it.isShown } }
        ContactAdvertiserJobsTest.tapByFinger(page, share)
        val sent = ContactAdvertiserJobsTest.started(page, Intent.ACTION_CHOOSER)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to detail.viewModel.agencyDetail!!.url, sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/agency/503/"))
        // The toolbar's up button leaves the page.
        val toolbar = detail.binding.toolbar
        ContactAdvertiserJobsTest.tapByFinger(page, (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton })
        assertTrue(page.isFinishing)
    }

    @Test
    fun anAgencyRowsHeartSavesItsAdItsHideHidesItAndAContactedRowsMessageButtonSendsTheListingsForm() {
        val context = RuntimeEnvironment.getApplication()
        LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
            .let { registration -> runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false))) } }
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        // The user writes to the agency about listing 1008 from its detail, then opens the agency's page from there.
        val listing = ContactAdvertiserJobsTest.openListingFromThePlaceSearch()
        listing.findViewById<View>(R.id.ad_detail_advertiser_contact_buttons)!!.findViewById<View>(R.id.leftActionButton)!!.also { assertTrue(it.isShown) }.performClick()
        ContactAdvertiserJobsTest.sendForm(Robolectric.buildActivity(ContactAdvertiserActivity::class.java, ContactAdvertiserJobsTest.started(listing, ContactAdvertiserActivity::class.java.name)).setup().get())
        val (page, detail) = openAgencyPage(listing)
        val rows = detail.binding.adList.adsView
        // The first row's view as the list lays it out now (the list binds a row to another view as it changes).
        val firstRow = { ContactAdvertiserJobsTest.waitFor(page) { rows.findViewHolderForAdapterPosition(0)?.itemView } }
        val id = detail.viewModel.findAdAt(0)!!.remoteId
        val store = ListingsServer.running!!.store
        // The heart: the ad is saved on the server and the device, the row shows it saved with the page's message.
        firstRow().findViewById<View>(R.id.add_to_saved_ads_action_btn)!!.also { assertTrue(it.isShown) }.performClick()
        ContactAdvertiserJobsTest.waitFor(page) { synchronized(store) { store.savedAds[store.currentUserId].orEmpty().toList() }.takeIf { it == listOf(id) } }
        ContactAdvertiserJobsTest.waitFor(page) { firstRow().findViewById<View>(R.id.add_to_saved_ads_action_btn)!!.takeIf { (it as Checkable).isChecked && "Ad saved" in ContactAdvertiserJobsTest.texts(page.window.decorView) } }
        val status = MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT status FROM AdDetail WHERE user_id = ? AND remote_id = ?", arrayOf<Any?>(user.id, id)).use { it.moveToNext(); it.getInt(0) }
        assertEquals(4, status)
        // The hide: the ad is hidden on the server, the row shows it hidden.
        firstRow().findViewById<View>(R.id.call_advertiser_action_btn)!!.also { assertTrue(it.isShown) }.performClick()
        ContactAdvertiserJobsTest.waitFor(page) { firstRow().findViewById<View>(R.id.call_advertiser_action_btn)!!.takeIf { (it as Checkable).isChecked && id in synchronized(store) { store.blacklistedAds[store.currentUserId].orEmpty() } } }
        // The row of the listing the user wrote about shows its contact buttons; its message button opens the contact form, whose lead is the listing's.
        val contacted = ContactAdvertiserJobsTest.waitFor(page) { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.buttonAdListMessage)!!.isShown } }
        assertEquals("1008", detail.viewModel.findAdAt(rows.getChildAdapterPosition(contacted))!!.remoteId)
        contacted.findViewById<View>(R.id.buttonAdListMessage)!!.performClick()
        val form = ContactAdvertiserJobsTest.waitFor(page) { ContactAdvertiserJobsTest.started(page, ContactAdvertiserActivity::class.java.name) }
        ContactAdvertiserJobsTest.sendForm(Robolectric.buildActivity(ContactAdvertiserActivity::class.java, form).setup().get())
        assertEquals(listOf("ad", "1008", "502"), listOf("kind", "adId", "agencyId").map { leads[1].get(it).asString })
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("AdDetail", "user_id = ?", arrayOf<Any?>(user.id))
    }

    @Test
    fun aSignedOutRowsHeartOpensTheLoginAfterWhichTheAgencysPageLoadsItsAdsAgainAndItsRowsShowThem() {
        val context = RuntimeEnvironment.getApplication()
        // An account the server holds, as an earlier registration made it; the device is signed out.
        LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
            .let { registration -> runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false))) } }
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        val (page, detail) = openAgencyPage()
        val rows = detail.binding.adList.adsView
        val shown = { (0 until rows.childCount).map { ContactAdvertiserJobsTest.texts(rows.getChildAt(it)) } }
        val rowsBefore = shown()
        // A row's heart opens the login (the tap itself is not kept for after it); the user logs in with e-mail.
        ContactAdvertiserJobsTest.waitFor(page) { rows.getChildAt(0) }.findViewById<View>(R.id.add_to_saved_ads_action_btn)!!.also { assertTrue(it.isShown) }.performClick()
        val asked = ContactAdvertiserJobsTest.waitFor(page) { ContactAdvertiserJobsTest.startedForResult(page, LoginActivity::class.java.name) }
        val login = Robolectric.buildActivity(LoginActivity::class.java, asked.intent).setup().get()
        ContactAdvertiserJobsTest.waitFor(login) { login.findViewById<View>(R.id.menu_action_email_login)?.takeIf { it.isShown } }.performClick()
        val form = ContactAdvertiserJobsTest.waitFor(login) { login.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment? }
        form.binding().emailInput.setText("ada@example.com")
        form.binding().passwordInput.setText("s3cret!Pass")
        form.binding().loginButton.performClick()
        ContactAdvertiserJobsTest.waitFor(login) { login.takeIf { it.isFinishing } }
        val pageLoads = { ListingsServer.running!!.requests.count { it.startsWith("GET /b2c/v1/agencies/502/properties?") } }
        val loadsBefore = pageLoads()
        shadowOf(page).receiveResult(asked.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // Back on the page, its ads are loaded again, with one request, and its four rows show them.
        ContactAdvertiserJobsTest.waitFor(page) { detail.takeIf { pageLoads() == loadsBefore + 1 } }
        assertEquals(4, rowsBefore.size)
        assertEquals(rowsBefore, shown())
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("AdDetail", "user_id = ?", arrayOf<Any?>(user.id))
    }

    /** The page of [listing]'s agency (1008's), opened as a user opens it from the listing's "See advertiser", once it shows the agency and its [ads] listings. */
    private fun openAgencyPage(listing: AdDetailSlidingActivity = ContactAdvertiserJobsTest.openListingFromThePlaceSearch(), ads: Int = 4): Pair<AgencyDetailActivity, AgencyDetailFragment> {
        val seeAdvertiser = listing.findViewById<View>(R.id.advertiser_phone_button)!!
        ContactAdvertiserJobsTest.scrollIntoView(listing, seeAdvertiser)
        ContactAdvertiserJobsTest.tapByFinger(listing, seeAdvertiser)
        val page = Robolectric.buildActivity(AgencyDetailActivity::class.java, ContactAdvertiserJobsTest.started(listing, AgencyDetailActivity::class.java.name)).setup().get()
        val detail = page.supportFragmentManager.fragments.filterIsInstance<AgencyDetailFragment>().single()
        ContactAdvertiserJobsTest.waitFor(page) { detail.takeIf { it.adAdapter.itemCount == ads && it.viewModel.agencyDetail != null } }
        return page to detail
    }

    /** The items a toolbar shows as its actions. */
    private fun actionItems(view: View): List<ActionMenuItemView> =
        if (view is ActionMenuItemView) listOf(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { actionItems(group.getChildAt(it)) } }.orEmpty()
}
