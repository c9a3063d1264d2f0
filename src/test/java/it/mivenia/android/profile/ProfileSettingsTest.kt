/*
 * Exercises the main activity's profile end to end under Robolectric, against the running listings
 * server. The tests cover picking the language, currency and unit, the dark theme, sending
 * feedback, and the rows that open web pages, tabs and lists. Most steps follow one pattern: a tap
 * starts an activity, the test takes the recorded intent from the shadow and builds that activity
 * itself, or answers it with receiveResult. waitFor and idle pump the main looper so that
 * asynchronous loads land before the assertions. The picked currency and unit and the signed-in
 * user stay in shared stores, so the two @After methods put them back for later tests.
 */
package it.mivenia.android.profile

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import ad.detail.AdDetailFragment
import ad.detail.AdSectionType
import app.advertiser.ContactAdvertiserJobsTest
import app.advertiser.ContactAdvertiserJobsTest.Companion.openListingFromTheResults
import app.advertiser.ContactAdvertiserJobsTest.Companion.openResultsFromThePlaceSearch
import app.analytics2.EntryPoint
import app.feedback.SendFeedbackFragment
import app.helpers.MeasureHelper
import app.intents.ActivityIntents
import app.picker2.PickerElement
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.feedback.presentation.SendFeedbackActivity
import java.time.Duration
import java.util.Locale
import android.webkit.WebView
import androidx.preference.PreferenceManager
import app.auth.LoginDependencies
import app.home.HomeFragment
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.tabs.TabsFragment
import app.usecase.Success
import com.google.android.material.checkbox.MaterialCheckBox
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.profile.login.LoginActivity
import it.mivenia.android.property.presentation.WebViewPropertyActivity
import it.mivenia.android.widget.picker.PickerActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import profile.ProfileFragment
import request.RegistrationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ListingsServer
import util.CurrencyHelper

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ProfileSettingsTest {

    /** The picked currency and unit stay on the app's shared user store, where a later test would find them. */
    @After
    fun restoreTheDefaultCurrencyAndUnit() {
        CurrencyHelper.setCurrency("EUR")
        MeasureHelper.setUnit("meters")
    }

    @Test
    fun theLanguageCurrencyAndUnitPickedInTheProfileAreKeptOnTheNextStartAndTheAdsPriceAndSurfaceFollowThem() {
        // setup drives the activity through creation up to resumed and visible.
        // ActivityIntents.openProfile then switches the shown page to the profile.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ActivityIntents.openProfile(main.get())
        // The profile's rows come in as their parts load.
        assertTrue(waitFor { profileTexts(main).containsAll(listOf("Italy", "Saved searches", "Recently viewed", "Saved ads", "Hidden ads", "Send feedback")) })
        // pick does not show the picker. It answers the started intent directly with a
        // PickerElement whose key and label are both the given code.
        pick(main, R.id.language_selector, "FR")
        pick(main, R.id.profile_selector, "USD")
        pick(main, R.id.profile, "feet")

        // A second MainActivity plays the next start. It can only show the picks if they were kept
        // beyond the first activity.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        ActivityIntents.openProfile(next.get())
        // The rows come in as their parts load: each picked value, and a row's French title.
        assertTrue(waitFor { profileTexts(next).let { "ft²" in it && it.containsAll(listOf("Français", "${java.util.Currency.getInstance("USD").getSymbol(Locale.getDefault())} USD", "Recherches enregistrées")) } })
        assertEquals("fr", next.get().resources.configuration.locales[0].language)

        // The webservices_query map carries the parameters that the detail request sends for this
        // ad id.
        val ad = Ad(id = "1001", webservices_query = hashMapOf("aid" to "1001", "rty" to "ad"))
        val detail = Robolectric.buildActivity(AdDetailActivity::class.java, AdDetailActivity.createIntent(next.get(), ad, null, EntryPoint.Home))
            .setup().get().supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        assertTrue(waitFor { detail.isContentVisible })
        // These texts hold the price in the picked currency and the surface in square feet.
        assertTrue(texts(detail.requireView()).containsAll(listOf("$ 561.600", "915 ft²")))
        // The detail was asked for in the language, currency and unit picked.
        val asked = ListingsServer.running!!.headers.last { "X-currency" in it }
        // The language header pairs the picked "fr" with the region "IT".
        assertEquals(listOf("fr-IT", "USD", "feet"), listOf("Accept-language", "X-currency", "X-measurement-unit").map { asked[it]!!.single() })

        // The results of a place search show their prices in the currency and their surfaces in the unit too.
        val results = openResultsFromThePlaceSearch("$ 1.242.000")
        assertTrue("1615 ft²" in ContactAdvertiserJobsTest.texts(results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0)))
        // So do the surfaces, mortgage and costs of the first row's detail.
        val listing = openListingFromTheResults(results).supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single().requireView()
        // Each section is found through its AdSectionType tag. The !! fails the test if a section
        // is missing from the layout.
        val sections = listOf(AdSectionType.SURFACE, AdSectionType.MORTGAGE, AdSectionType.DETAIL_COSTS).flatMap { texts(listing.findViewWithTag<View>(it)!!) }
        // The actual texts are passed as the message, so a failure shows what the sections held.
        assertTrue(sections.toString(), sections.containsAll(listOf("Abitazione 1615 ft²", "$ 1.242.000", "$ 993.600", "$ 432/mese")))
    }

    @Test
    fun darkPickedInTheProfileIsKeptAndTheNextStartOfTheAppComesUpInItWhereAFreshInstallFollowsTheSystem() {
        val profile = profile(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val row = profile.findViewById<View>(R.id.option1)!!
        // The row shows its title and then its current value, which is the system default on a
        // fresh install.
        assertEquals(listOf("Dark mode", "System default"), ContactAdvertiserJobsTest.texts(row))
        ContactAdvertiserJobsTest.scrollIntoView(profile, row)
        ContactAdvertiserJobsTest.tapByFinger(profile, row)
        // The picker's intent comes from what the profile started for a result, so the same intent
        // can carry the answer back.
        val picking = ContactAdvertiserJobsTest.startedForResult(profile, PickerActivity::class.java.name)!!
        val picker = Robolectric.buildActivity(PickerActivity::class.java, picking.intent).setup().get()
        ContactAdvertiserJobsTest.tapByFinger(picker, "Dark")
        ContactAdvertiserJobsTest.tapByFinger(picker, "Confirm")
        // The picker's own result code and intent are delivered to the profile, as the framework
        // would deliver them when the picker finishes.
        shadowOf(profile).receiveResult(picking.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()

        // The app ends, and its process with it (no night mode set); the application starts again, adding the currencies
        // it offers to the list of the process anew.
        AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }
            .setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Clearing the list before onCreate means it holds only what this restart adds.
        CurrencyHelper.currencies.clear()
        RuntimeEnvironment.getApplication().onCreate()
        val next = profile(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertEquals(listOf("Dark mode", "Dark"), ContactAdvertiserJobsTest.texts(next.findViewById(R.id.option1)!!))
        // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode. NIGHT_YES means the
        // configuration is dark.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun feedbackSentFromTheProfileByASignedOutUserReachesTheServerAndAnInvalidEmailOrNoDescriptionShowTheFormsErrors() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Without the internet capability on the active network, the app would take the device as
        // offline.
        goOnline(main.get())
        ActivityIntents.openProfile(main.get())
        idle()
        // option2 is the feedback row. The activity it starts is read once from
        // nextStartedActivity, which also removes it from the queue.
        shownPage(main).findViewById<View>(R.id.option2)!!.performClick()
        val activity = Robolectric.buildActivity(SendFeedbackActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<SendFeedbackFragment>().single()
        idle()
        // A signed-out user's e-mail field starts empty; a finger picks the feedback's type.
        assertEquals("", form.binding.emailInput.text.toString())
        val helpRequest = form.binding.feedbackTypeGroup.getChildAt(1) as RadioButton
        ContactAdvertiserJobsTest.tapByFinger(activity, helpRequest)
        assertTrue(helpRequest.isChecked)
        form.binding.emailInput.setText("anna@")
        // The send control is reached through the form's first field.
        val send = form.binding.form.formFirstField as View
        ContactAdvertiserJobsTest.tapByFinger(activity, send)
        idle()
        assertEquals("Enter a valid email address", form.binding.emailLayout.error)
        assertEquals("Please describe your feedback", form.binding.descriptionLayout.error)
        // The privacy box, shown unticked to a signed-out user, shows its error.
        val consent = form.binding.privacyConsent.checkBox as MaterialCheckBox
        // isShown requires the box and all of its ancestors to be visible.
        assertTrue(consent.isShown && consent.isErrorShown)

        form.binding.emailInput.setText("anna@example.com")
        form.binding.descriptionInput.setText("The map does not open")
        ContactAdvertiserJobsTest.tapByFinger(activity, consent)
        ContactAdvertiserJobsTest.tapByFinger(activity, send)
        // feedback is the server store's own list, so each waitFor round sees entries as they
        // arrive.
        val feedback = ListingsServer.running!!.store.feedback
        assertTrue(waitFor { feedback.isNotEmpty() && activity.isFinishing })
        // "logged" is "0" because no user was signed in when the form was sent.
        assertEquals(listOf("suggestion", "The map does not open", "anna@example.com", "0"), listOf("type", "description", "email", "logged").map { feedback.single()[it] })
    }

    @Test
    fun eachProfileRowOpensItsPageAndTheWebPagesLoadTheirAddressesForASignedInUser() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        goOnline(main)
        // A signed-out user's web page row asks for the login first.
        assertEquals(LoginActivity::class.java.name, tapProfileRow(main, 1, "My home").second?.component?.className)

        val context = main.application
        // The app's own link config and credentials store are used, so the registered user lands
        // where the profile reads the current user.
        val registration = LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
        assertTrue(runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false))) } is Success)
        // Each expected page address is this base, plus the path, plus "&language=EN", as the loop
        // asserts.
        val base = PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!!
        // Each Triple gives the list index, the row label and the expected toolbar title. A null
        // title means the page shows none.
        for ((row, page) in listOf(
            Triple(0, "Property valuations", "Property valuations") to "valutazioni/?from=appValuationList",
            Triple(1, "Publish a listing", null) to "pubblica-annuncio/?from=appUserMenu",
            Triple(1, "My home", "My home") to "?from=appUserMenu",
            Triple(1, "Sell your home", "Sell your home") to "vendi-casa/?from=appUserMenu",
            Triple(1, "Value your home", "Value your home") to "valuta-casa/?from=appUserMenu",
        )) {
            // Each pass taps a row again through tapProfileRow, which opens a new profile from the
            // home page first.
            val opened = Robolectric.buildActivity(WebViewPropertyActivity::class.java, tapProfileRow(main, row.first, row.second).second).setup().get()
            idle()
            assertEquals(base + page + "&language=EN", shadowOf(opened.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            assertEquals(row.third, opened.supportActionBar?.title?.toString())
        }
        // Saved searches and saved ads open the favourites page on their tab; recently viewed and hidden ads their lists.
        for ((label, tab) in listOf("Saved searches" to 1, "Saved ads" to 0)) {
            val profile = tapProfileRow(main, 0, label).first
            // currentItem is the tab index: 1 for saved searches and 0 for saved ads.
            assertEquals(tab, (profile.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment).binding.pager.currentItem)
        }
        val recent = Robolectric.buildActivity(TabsActivity::class.java, tapProfileRow(main, 0, "Recently viewed").second).setup().get()
        assertTrue(waitFor { recent.supportActionBar?.title == "Recently viewed" })
        val hidden = tapProfileRow(main, 0, "Hidden ads").second!!
        // The hidden ads list is opened with collection type 2. getIntExtra falls back to 0 when
        // the extra is absent.
        assertEquals(AdsListActivity::class.java.name to 2, hidden.component?.className to hidden.getIntExtra("extra_collection_type", 0))
    }

    /** The signed-in user stays in the app's shared user store, where a later test would find them. */
    @After
    fun signOut() {
        val users = Dependencies.credentialsStore(RuntimeEnvironment.getApplication())
        // The logged-in current user is replaced by the anonymous one. Nothing happens when there
        // is no current user or that user is signed out.
        users.findCurrentUser()?.takeIf { it.isLoggedIn }?.let { users.swapUsers(it, users.anonymousUser()) }
    }

    /**
     * Opens the profile from the home page's profile button and taps the row labelled [label] of its first (0) or
     * second (1) list; gives the profile screen and the screen the tap started, if any.
     */
    private fun tapProfileRow(main: MainActivity, list: Int, label: String): Pair<MainActivity, Intent?> {
        val profile = profile(main)
        // The recycler is looked up anew on each call, so every read sees the view that is
        // attached now.
        val rows = { profile.findViewById<RecyclerView>(if (list == 0) R.id.advertisement_recycler else R.id.xml_recycler)!! }
        assertTrue(waitFor { rows().childCount > 0 })
        // Only attached children are searched. single fails if no row, or more than one row, shows
        // the label.
        val row = (0 until rows().childCount).map { rows().getChildAt(it) }.single { label in texts(it) }
        row.performClick()
        var started: Intent? = null
        // The first started intent is kept. The wait ends when something was started or the
        // profile fragment is no longer visible, as when a row switches pages in place. The result
        // of waitFor is ignored, so started may still be null.
        waitFor { started = started ?: shadowOf(profile).nextStartedActivity; started != null || profile.supportFragmentManager.fragments.none { it is ProfileFragment && it.isVisible } }
        return profile to started
    }

    /** The profile screen that a finger on the home page's profile button opens. */
    private fun profile(main: MainActivity): MainActivity {
        ContactAdvertiserJobsTest.tapByFinger(main, main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById(R.id.profile_button)!!)
        // The profile opens as a new MainActivity, built from the intent that the home page
        // started.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Picks [key] in the picker that the profile's row [row] opens, as the picker returns it. */
    private fun pick(main: ActivityController<MainActivity>, row: Int, key: String) {
        val activity = main.get()
        shownPage(main).findViewById<View>(row)!!.performClick()
        // RESULT_OK with a "first_selection" element is the same shape of answer that the picker's
        // own test checks for.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("first_selection", PickerElement(key, key)))
        idle()
    }

    private fun goOnline(activity: Activity) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Only the active network gets the capability, and the app's connectivity checks read that
        // network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /**
     * single throws unless exactly one fragment is visible.
     */
    private fun shownPage(main: ActivityController<MainActivity>): View =
        main.get().supportFragmentManager.fragments.single { it.isVisible }.requireView()

    private fun profileTexts(main: ActivityController<MainActivity>): List<String> = texts(shownPage(main))

    /**
     * Collects texts depth first. Buttons and edit fields are TextViews, so their texts count too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for at most 30 seconds of real time, sleeping 20 ms and idling between checks. The
     * condition is checked once more at the end, so the result reflects the final state.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        return condition()
    }

    private fun idle() {
        // Each pass advances the paused looper's clock by 100 ms and runs the tasks due in that
        // span, so five passes move it forward by 500 ms.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
