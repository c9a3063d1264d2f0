package app.advertiser

import ad.detail.AdDetailFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import app.auth.LoginDependencies
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.usecase.Success
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonParser
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import it.mivenia.android.ad.telretro.presentation.TelreTroActivity
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.widget.picker.PickerActivity
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailSlidingActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import pricefragment.AdPriceProposalFragment
import request.RegistrationRequest
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ContactAdvertiserJobsTest {

    /** The server's stored leads, read again with the app's Gson (the server's classes are outside the sandbox). */
    private val leads get() = ListingsServer.running!!.store.let { store -> synchronized(store) { (store.leads as List<*>).map { JsonParser.parseString(it.toString()).asJsonObject } } }

    /** Runs the main looper's tasks (a bounded number: the form's progress animates) until [done] or 30 s. */
    private fun runUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        do {
            repeat(50) { if (!looper.isIdle) looper.runOneTask() }
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** The contact bar's button [id] of the listing's detail [detail] is tapped: the screen it starts. */
    private fun tap(detail: AdDetailSlidingActivity, id: Int): Intent {
        tapByFinger(detail, detail.findViewById<View>(R.id.ad_detail_advertiser_contact_buttons)!!.findViewById<View>(id)!!)
        return shadowOf(detail).nextStartedActivity
    }

    /** The contact form of [screen], once prefilled with the signed-in user's e-mail, is sent. */
    private fun sendPrefilled(screen: ContactAdvertiserActivity) {
        val form = screen.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().single()
        runUntil { nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.SetText } }.any { it.config[SemanticsProperties.EditableText].text == "ada@example.com" } }
        send(form, "ada@example.com")
        runUntil { screen.isFinishing }
    }

    /** Ada Rossi registers, and is signed in. */
    private fun signUp() {
        val context = RuntimeEnvironment.getApplication()
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val account = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", "+393331234567", "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(account)) } is Success)
    }

    /** The signed-in user logs out: the app's singletons outlive this test's application. */
    private fun logOut() {
        Dependencies.credentialsStore(RuntimeEnvironment.getApplication()).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    @Test
    fun theDetailsMessageButtonOpensTheFormPrefilledForTheUserWhichShowsAMalformedEmailsErrorAndSendsAFullFormAsALead() {
        signUp()
        val detail = openListingFromThePlaceSearch()
        // The bar of an agency's listing with photos: the message button (its icon alone), the call and the visit; no price offer.
        val bar = detail.findViewById<View>(R.id.ad_detail_advertiser_contact_buttons)!!
        val buttons = listOf(R.id.leftActionButton, R.id.centerActionLeft, R.id.rightActionButton, R.id.centerActionRight).map { bar.findViewById<MaterialButton>(it)!! }
        assertEquals(listOf("" to true, "Call" to true, "Book a visit" to false), buttons.take(3).map { it.text.toString() to (it.icon != null) })
        assertEquals(listOf(true, true, true, false), buttons.map { it.isShown })
        val screen = Robolectric.buildActivity(ContactAdvertiserActivity::class.java, tap(detail, R.id.leftActionButton)).setup().get()
        val form = screen.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().single()
        val typed = { nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.SetText } }.map { it.config[SemanticsProperties.EditableText].text } }
        runUntil { typed() == listOf("", "Ada Rossi", "ada@example.com", "3331234567") }
        assertEquals(listOf("", "Ada Rossi", "ada@example.com", "3331234567"), typed())
        // The button beside the phone, which shows the country code of the user's number, opens the country codes' picker:
        // France picked there shows its code on the button.
        tapByFinger(screen, "+39")
        val asked = waitFor(screen) { startedForResult(screen, PickerActivity::class.java.name) }
        // Its Close leaves the picker with no result.
        val closed = Robolectric.buildActivity(PickerActivity::class.java, asked.intent).setup().get()
        tapByFinger(closed, "Close")
        assertEquals(true to Activity.RESULT_CANCELED, closed.isFinishing to shadowOf(closed).resultCode)
        val picker = Robolectric.buildActivity(PickerActivity::class.java, asked.intent).setup().get()
        val codes = waitFor(picker) { picker.supportFragmentManager.fragments.firstOrNull { it.view != null && nodes(semantics(it)) { node -> texts(node) == listOf("France") }.isNotEmpty() } }
        for (label in listOf("France", "Confirm")) nodes(semantics(codes)) { texts(it) == listOf(label) && it.config.contains(SemanticsActions.OnClick) }.single().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val button = { nodes(semantics(form)) { it.config.contains(SemanticsActions.OnClick) }.map { texts(it) }.filter { it.singleOrNull()?.startsWith("+") == true } }
        runUntil { button() == listOf(listOf("+33")) }
        assertEquals(listOf(listOf("+33")), button())

        send(form, "federica.pini@")
        runUntil { "Enter a valid email address" in texts(semantics(form)) }
        assertTrue("Enter a valid email address" in texts(semantics(form)))
        assertEquals(0, leads.size)

        // The name emptied: the field says why, and nothing is sent.
        nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.SetText } }[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.OnClick } && texts(it) == listOf("Send") }.single().config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { "Enter your name" in texts(semantics(form)) }
        assertTrue("Enter your name" in texts(semantics(form)))
        assertEquals(0, leads.size)

        send(form, "ada@example.com")
        runUntil { screen.isFinishing }
        val lead = leads.single()
        // No message is typed: a message sent is kept as the last one in a store other tests read afresh.
        assertEquals(listOf("ad", "1008", "502", "Ada Rossi", "ada@example.com", "+333331234567"),
            listOf("kind", "adId", "agencyId", "name", "email", "phone").map { lead.get(it).asString })
        assertEquals("1008", shadowOf(screen).resultIntent.getStringExtra("ad_id_args"))
        logOut()
    }

    @Test
    fun theDetailsCallButtonShowsTheAgencysNumberDialsItAndRecordsTheCallLead() {
        val detail = openListingFromThePlaceSearch()
        val activity = Robolectric.buildActivity(CallAgencyActivity::class.java, tap(detail, R.id.centerActionLeft)).setup().get()
        runUntil { activity.findViewById<TextView>(R.id.phone_text) != null }
        val number = activity.findViewById<TextView>(R.id.phone_text)!!
        assertEquals("+39 06 7654321", number.text.toString())

        number.performClick()
        runUntil { leads.isNotEmpty() }

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString().endsWith("7654321"))
        val lead = leads.single()
        assertEquals(listOf("call", "1008", "502", "+39 06 7654321"), listOf("kind", "adId", "agencyId", "phone").map { lead.get(it).asString })
    }

    @Test
    fun theDetailsVisitButtonShowsTheServersDatesAndSlotsAndSendsTheChosenRemoteVisitWhichOpensItsThreadAsARemoteVisitRequest() {
        signUp()
        val results = openResultsFromThePlaceSearch()
        val detail = openListingFromTheResults(results)
        val activity = Robolectric.buildActivity(TelviRoActivity::class.java, tap(detail, R.id.rightActionButton)).setup().get()
        val dates = activity.findViewById<RecyclerView>(R.id.booking_dates_list)!!
        val slots = activity.findViewById<RecyclerView>(R.id.time_slots_list)!!
        runUntil { dates.childCount > 1 && slots.childCount > 2 }

        // Roma Prati Case takes remote visits: Remote, two days, the first let go again, and a slot.
        tapByFinger(activity, activity.findViewById<View>(R.id.remote_button)!!)
        val (letGo, kept) = listOf(1, 2).map { texts(dates.getChildAt(it))[1] }
        val card = { dayOfMonth: String -> waitFor(activity) { (0 until dates.childCount).map(dates::getChildAt).singleOrNull { texts(it).getOrNull(1) == dayOfMonth } } }
        // A card is drawn (its background and texts) as chosen or not: the let-go one as before any tap, the kept one apart.
        val drawn = { view: View -> listOf((view.background.current as GradientDrawable).color?.defaultColor) + (0 until (view as ViewGroup).childCount).map { (view.getChildAt(it) as TextView).currentTextColor } }
        val unchosen = drawn(card(letGo))
        listOf(letGo, kept, letGo).forEach { tapByFinger(activity, card(it)) }
        assertEquals(listOf(false, true), listOf(letGo, kept).map { (card(it) as Checkable).isChecked })
        assertEquals(unchosen, drawn(card(letGo)))
        assertNotEquals(unchosen, drawn(card(kept)))
        tapByFinger(activity, slots.getChildAt(2))
        val slot = (slots.getChildAt(2) as TextView).text.toString()
        tapByFinger(activity, activity.findViewById<View>(R.id.button)!!)
        sendForm(activity)

        val lead = leads.single()
        assertEquals("1008", lead.get("adId").asString)
        val visit = lead.getAsJsonObject("visit")
        assertEquals("virtual", visit.get("mode").asString)
        val day = visit.getAsJsonArray("days").single().asString
        assertEquals(kept, java.time.LocalDate.parse(day).dayOfMonth.toString())
        assertEquals(slot, visit.getAsJsonArray("times").single().asString)

        // Back on the results, the Messages tab lists the agency's thread, which opens on the remote visit asked for: that day and slot.
        detail.onBackPressedDispatcher.onBackPressed()
        tapByFinger(results, results.binding.bottomNavigation.findViewById(R.id.bottombar_messagesfragment)!!)
        tapByFinger(results, waitFor(results) { composeRoot(results.window.decorView)?.let { root ->
            nodes(root.semanticsOwner.unmergedRootSemanticsNode) { it.config.contains(SemanticsActions.OnClick) && "Roma Prati Case" in texts(it) }.singleOrNull() } })
        val thread = Robolectric.buildActivity(MessagingThreadDetailSlidingActivity::class.java, waitFor(results) { started(results, MessagingThreadDetailSlidingActivity::class.java.name) }).setup().get()
        val shown = waitFor(thread) { composeRoot(thread.window.decorView)?.let { root -> texts(root.semanticsOwner.unmergedRootSemanticsNode) }?.takeIf { "Hello, I would like to book a remote visit." in it } }
        assertEquals(listOf("Hello, I would like to book a remote visit.", day, slot), shown.dropWhile { it != "Hello, I would like to book a remote visit." }.take(3))
        logOut()
    }

    @Test
    fun aResultsRowOfAListingTheUserWroteAboutBooksAVisitCallsAndWritesToItsAgency() {
        signUp()
        val results = openResultsFromThePlaceSearch()
        val rows = results.findViewById<RecyclerView>(R.id.ads_view)!!
        // The user writes to the agency of the first row's listing from its detail: the device keeps the contact.
        val detail = openListingFromTheResults(results)
        sendPrefilled(Robolectric.buildActivity(ContactAdvertiserActivity::class.java, tap(detail, R.id.leftActionButton)).setup().get())

        // Back on the results, that row shows when the listing was contacted and its contact buttons; the next row's listing, never contacted, shows none.
        val row = waitFor(results) { rows.getChildAt(0).takeIf { it.findViewById<View>(R.id.buttonAdListMessage)!!.isShown } }
        assertTrue(texts(row).any { it.startsWith("Contacted") })
        assertEquals(listOf(true, true), listOf(R.id.buttonAdListTelviRo, R.id.buttonAdListCall).map { row.findViewById<View>(it)!!.isShown })
        assertFalse(rows.getChildAt(1).findViewById<View>(R.id.contact_buttons_layout)!!.isShown)

        // Book a visit: the agency's dates, as the server gives them for agency 502.
        row.findViewById<View>(R.id.buttonAdListTelviRo)!!.performClick()
        val visit = Robolectric.buildActivity(TelviRoActivity::class.java, waitFor(results) { started(results, TelviRoActivity::class.java.name) }).setup().get()
        val dates = visit.findViewById<RecyclerView>(R.id.booking_dates_list)!!
        runUntil { dates.childCount > 1 }
        assertTrue(dates.childCount > 1)

        // Call: the agency's number, dialled and recorded as a call lead.
        row.findViewById<View>(R.id.buttonAdListCall)!!.performClick()
        val call = Robolectric.buildActivity(CallAgencyActivity::class.java, shadowOf(results).nextStartedActivity).setup().get()
        runUntil { call.findViewById<TextView>(R.id.phone_text) != null }
        call.findViewById<TextView>(R.id.phone_text)!!.performClick()
        runUntil { leads.size > 1 }
        assertEquals(Intent.ACTION_DIAL, shadowOf(call).nextStartedActivity.action)
        assertEquals(listOf("call", "1008", "502"), listOf("kind", "adId", "agencyId").map { leads[1].get(it).asString })

        // Message: the contact form of the listing, sent as a lead.
        row.findViewById<View>(R.id.buttonAdListMessage)!!.performClick()
        sendPrefilled(Robolectric.buildActivity(ContactAdvertiserActivity::class.java, waitFor(results) { started(results, ContactAdvertiserActivity::class.java.name) }).setup().get())
        assertEquals(listOf("ad", "1008", "502"), listOf("kind", "adId", "agencyId").map { leads[2].get(it).asString })
        logOut()
    }

    @Test
    fun theCostsSectionOffersAPriceWhichOutOfTheServersAllowedRangeShowsWhyAndWithinItIsSentAsALead() {
        // The debug build's settings turn the feature flags service on, at the server: the remote config it serves allows 20% for sales.
        val data = RuntimeEnvironment.getTempDirectory().createIfNotExists("it.mivenia.android-dataDir").toFile()
        val settings = File(data, "shared_prefs/it.mivenia.android_preferences.xml")
        val base = Regex("http://[^<]+").find(settings.readText())!!.value
        settings.writeText(settings.readText().replace("</map>", listOf("feature_flags_enabled", "nordevex_enabled").joinToString("") { "<boolean name=\"config_$it\" value=\"true\"/>" } +
            listOf("host" to base, "client_key" to "app", "project" to "app").joinToString("") { "<string name=\"config_nordevex_${it.first}\">${it.second}</string>" } + "</map>"))
        // Listing 1008 takes price offers: its costs section shows the offer's button, which opens the offer.
        val detail = openListingFromThePlaceSearch()
        val offer = detail.findViewById<MaterialButton>(R.id.btn_telre_tro)!!
        assertEquals("Propose a price" to true, offer.text.toString() to offer.isShown)
        offer.performClick()
        val activity = Robolectric.buildActivity(TelreTroActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val priceScreen = activity.supportFragmentManager.fragments.filterIsInstance<AdPriceProposalFragment>().single()
        val field = { nodes(semantics(priceScreen)) { it.config.any { entry -> entry.key == SemanticsActions.SetText } }.single() }
        val next = { nodes(semantics(priceScreen)) { texts(it) == listOf("Continue") && it.config.any { entry -> entry.key == SemanticsActions.OnClick } }.single() }

        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("900000"))
        runUntil { "The price proposed is too low compared with the asking price (1,150,000 €)" in texts(semantics(priceScreen)) }
        assertTrue(next().config.contains(SemanticsProperties.Disabled))
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1000000"))
        runUntil { !next().config.contains(SemanticsProperties.Disabled) }
        next().config[SemanticsActions.OnClick].action!!.invoke()
        sendForm(activity)

        assertEquals(1000000L, leads.single().getAsJsonObject("price").get("price").asLong)
    }

    @Test
    fun theAgentSectionsMessageButtonOpensTheFormOfTheAgencysListingWhichAsksForThePrivacyConsentAndSendsALead() {
        val detail = openListingFromThePlaceSearch()
        // The section: "Contact advertiser", the agent's card (the agent's photo, the linked name, the reply time), and its
        // button.
        val section = detail.window.decorView.findViewWithTag<ViewGroup>(ad.detail.AdSectionType.CONTACT_AGENT)!!
        val card = (0 until section.childCount).map(section::getChildAt).filterIsInstance<advertiser.FilterSectionView>().single()
        assertEquals(listOf("Contact advertiser", "Luca Mancini Contact\u00A0advertiser", "Usually replies in Risponde in 1 ora"), texts(section).take(3))
        waitFor(detail) { (card.binding.imageView as android.widget.ImageView).drawable?.takeIf { it is android.graphics.drawable.BitmapDrawable } }
        val button = (0 until section.childCount).map(section::getChildAt).filterIsInstance<MaterialButton>().single()
        scrollIntoView(detail, button)
        tapByFinger(detail, button)
        val screen = Robolectric.buildActivity(ContactAdvertiserActivity::class.java, waitFor(detail) { started(detail, ContactAdvertiserActivity::class.java.name) }).setup().get()
        val form = waitFor(screen) { screen.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().singleOrNull()
            ?.takeIf { form -> nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.SetText } }.size == 4 } }
        // Signed out, the privacy box left unticked: the form says so, and nothing is sent.
        send(form, "ada@example.com", consent = false)
        runUntil { "Required field" in texts(semantics(form)) }
        assertTrue("Required field" in texts(semantics(form)))
        assertEquals(0, leads.size)

        send(form, "ada@example.com")
        runUntil { screen.isFinishing }
        assertEquals(listOf("ad", "1008", "502"), listOf("kind", "adId", "agencyId").map { leads.single().get(it).asString })
    }

    companion object {

        /**
         * The detail of listing 1008 (Roma Prati Case's, the first of Rome's listings on sale), as a user reaches it: the
         * main screen's search box, the place search typed "Rom", Rome confirmed, the filters confirmed, and the photo of the
         * first row of the results tapped.
         */
        fun openListingFromThePlaceSearch(): AdDetailSlidingActivity = openListingFromTheResults(openResultsFromThePlaceSearch())

        /**
         * Rome's (or [place]'s) listings on sale, as a user reaches them: the main screen's search box, "Rom" (the place's
         * first three letters) typed, Rome and the filters confirmed; once the first row shows its price, [firstPrice].
         */
        fun openResultsFromThePlaceSearch(firstPrice: String = "€ 1.150.000", place: String = "Roma", prompted: Boolean = true): MainActivity {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // A signed-in user's main screen shows its notice over the screen once (a tooltip): the back key closes it.
            waitFor(main) { main.findViewById<View>(R.id.search_container)?.takeIf { it.isShown } }
            main.tooltipView?.takeIf { it.isShown }?.let { main.onBackPressedDispatcher.onBackPressed() }
            tapByFinger(main, main.findViewById(R.id.search_container)!!)
            val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            tapByFinger(places, waitFor(places) { places.findViewById<View>(R.id.search_input) })
            val search = waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
            search.findViewById<TextView>(R.id.searchInputView)!!.text = place.take(3)
            tapByFinger(places, waitFor(places) { search.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0)?.takeIf { texts(it) == listOf(place) } })
            waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount > 0 } }
            tapByFinger(places, places.findViewById(R.id.btn_confirm)!!)
            val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
            tapByFinger(filters, waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) })
            val results = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup().get()
            waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)?.getChildAt(0)?.takeIf { firstPrice in texts(it) } }
            // About a second after the results show, the save sheet opens by itself over them, once for a search ([prompted]): its
            // close icon closes it.
            if (prompted) {
                val prompt = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<app.savesearch.SaveSearchBottomSheet>().singleOrNull()?.view }
                tapByFinger(results, prompt.findViewById(R.id.imageView)!!)
                waitFor(results) { results.supportFragmentManager.fragments.none { it is app.savesearch.SaveSearchBottomSheet }.takeIf { it } }
            }
            return results
        }

        /** The detail of the listing of the first row of [results], its photo tapped. */
        fun openListingFromTheResults(results: MainActivity): AdDetailSlidingActivity {
            // The results open on the map: "Show list" opens the list, then the first row's photo is tapped.
            results.findViewById<View>(R.id.menu_item_detail)?.takeIf { it.isShown }?.let { tapByFinger(results, it) }
            // The first row's photo, once it has stayed bound for a second: a signed-in user's rows are bound again as the
            // user's contacts and saved ads arrive, and the photo a finger would tap is then another view.
            var seen: View? = null
            var since = 0L
            val photo = waitFor(results) {
                val current = results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0)?.takeIf { IntArray(2).also(it::getLocationInWindow)[1] in 0..results.window.decorView.height / 2 }
                    ?.let { row -> (row.findViewById<ViewPager2>(R.id.gallery_image_card_view)!!.getChildAt(0) as RecyclerView).getChildAt(0) }?.takeIf { it.isShown }
                if (current !== seen) { seen = current; since = System.currentTimeMillis() }
                current?.takeIf { System.currentTimeMillis() - since >= 1000 }
            }
            tapByFinger(results, photo)
            val detail = Robolectric.buildActivity(AdDetailSlidingActivity::class.java, waitFor(results) { started(results, AdDetailSlidingActivity::class.java.name) }).setup().get()
            // The row's partial ad shows at once; the full detail (costs, agent, ...) once fetched and stored, when the fragment reads loaded.
            waitFor(detail) { detail.supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single().takeIf { it.isAdLoaded } }
            return detail
        }

        /** The contact form of [form] is filled in as a user types it (the name, e-mail and phone fields, the privacy box) and sent. */
        fun send(form: Fragment, email: String, consent: Boolean = true) {
            val fields = nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.SetText } }
            listOf("Ada Rossi", email, "3331234567").forEachIndexed { index, text ->
                fields[index + 1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            }
            nodes(semantics(form)) { consent && it.config.any { entry -> entry.key.name == "ToggleableState" && entry.value == ToggleableState.Off } }
                .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
            nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.OnClick } && texts(it) == listOf("Send") }.single()
                .config[SemanticsActions.OnClick].action!!.invoke()
        }

        /**
         * The contact form of [screen] is sent, filled in as [send] fills it, once it shows its four fields (the form's
         * first state shows the message alone); the screen closes once its lead is stored.
         */
        fun sendForm(screen: FragmentActivity) {
            val form = waitFor(screen) {
                screen.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().singleOrNull()
                    ?.takeIf { form -> nodes(semantics(form)) { it.config.any { entry -> entry.key == SemanticsActions.SetText } }.size == 4 }
            }
            send(form, "ada@example.com")
            waitFor(screen) { screen.takeIf { it.isFinishing } }
        }

        /** Runs the main looper and lays the screen out until [done] gives a value (the app loads off the main thread), for up to 30 s. */
        fun <T> waitFor(activity: android.app.Activity, done: () -> T?): T {
            val deadline = System.currentTimeMillis() + 30_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                activity.window.decorView.run {
                    forceLayout(this)
                    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                    layout(0, 0, 1080, 1920)
                }
                done()?.let { return it }
                check(System.currentTimeMillis() < deadline) { "Timed out on ${activity.javaClass.simpleName}, showing ${texts(activity.window.decorView)}" }
                Thread.sleep(50)
            }
        }

        /**
         * A finger's tap on [view], as a user taps it on a phone (`w360dp-h640dp-xxhdpi`, in touch mode): [activity]'s screen
         * laid out, then ACTION_DOWN and ACTION_UP at the view's centre dispatched to its window. Fails when the view is not
         * shown, has no size, or lies under another view that takes the touch, so that a job fails when its control is covered.
         */
        fun tapByFinger(activity: android.app.Activity, view: View) {
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            check(view.resources.displayMetrics.densityDpi == 480) { "A finger taps on a phone: @Config(qualifiers = \"w360dp-h640dp-xxhdpi\")" }
            // A user waits for the control to show (a list that loads again hides its rows a moment).
            waitFor(activity) { view.takeIf { it.isShown } }
            check(view.width > 0 && view.height > 0) { "Not shown to a finger: $view" }
            val location = IntArray(2).also(view::getLocationInWindow)
            val x = location[0] + view.width / 2f
            val y = location[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            val target = generateSequence(view.rootView) { (it as? ViewGroup)?.let(::touchTarget) }.last()
            check(target === view) { "A finger at ($x, $y) lands on $target, not on $view" }
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * A finger's tap on the Compose control labelled [label] on [activity]'s screen, as [tapByFinger] taps a view: once it
         * shows, ACTION_DOWN and ACTION_UP at its centre dispatched to the window (a control covered or without size misses it).
         */
        fun tapByFinger(activity: android.app.Activity, label: String) =
            tapByFinger(activity, waitFor(activity) { composeRoot(activity.window.decorView)?.let { root ->
                nodes(root.semanticsOwner.unmergedRootSemanticsNode) { texts(it) == listOf(label) && it.config.contains(SemanticsActions.OnClick) }.singleOrNull() } })

        /** A finger's tap on the Compose control [node] of [activity]'s screen, at its centre; it must lie within the window. */
        fun tapByFinger(activity: android.app.Activity, node: SemanticsNode) {
            check(!node.boundsInWindow.isEmpty && node.boundsInWindow.bottom <= activity.window.decorView.height) { "Not shown to a finger: ${node.boundsInWindow}" }
            val centre = node.boundsInWindow.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, centre.x, centre.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * [view] scrolled into [activity]'s window as a user scrolls its page to it, until it shows whole and stays in place
         * (a section loaded late may still push it down).
         */
        fun scrollIntoView(activity: android.app.Activity, view: View) {
            var lastTop: Int? = null
            waitFor(activity) {
                val top = IntArray(2).also(view::getLocationInWindow)[1]
                view.takeIf { Rect().let { shown -> it.getGlobalVisibleRect(shown) && shown.height() == it.height } && top == lastTop }
                    .also { lastTop = top; view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true) }
            }
        }

        private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }

        /** The child of [group] that took the last ACTION_DOWN, if any. */
        private fun touchTarget(group: ViewGroup): View? =
            firstTouchTarget.get(group)?.let { target -> target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View }

        /**
         * The intent started for [screen] (a screen's class name, or an action), or null until it is: Robolectric logs every
         * start, the newest on top, in both lists that `nextStartedActivity` and `nextStartedActivityForResult` pop, so the
         * starts of other screens are passed over.
         */
        fun started(activity: android.app.Activity, screen: String): Intent? =
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen || it.action == screen }

        /** As [started], from the starts for a result. */
        fun startedForResult(activity: android.app.Activity, screen: String): ShadowActivity.IntentForResult? =
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == screen || it.intent.action == screen }

        private fun forceLayout(view: View) {
            view.forceLayout()
            if (view is ViewGroup) (0 until view.childCount).forEach { forceLayout(view.getChildAt(it)) }
        }

        fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

        /** The semantics of [fragment]'s Compose content, laid out again (Robolectric draws no frame, where Compose would lay out its changes). */
        private fun semantics(fragment: Fragment): SemanticsNode {
            val root = composeRoot(fragment.requireView())!!
            (root as View).requestLayout()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return root.semanticsOwner.unmergedRootSemanticsNode
        }

        private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

        private fun nodes(node: SemanticsNode, where: (SemanticsNode) -> Boolean): List<SemanticsNode> =
            (if (where(node)) listOf(node) else emptyList()) + node.children.flatMap { nodes(it, where) }

        private fun texts(node: SemanticsNode): List<String> =
            node.config.filter { it.key.name == "Text" }.flatMap { it.value as List<*> }.map { it.toString() } + node.children.flatMap { texts(it) }
    }
}
