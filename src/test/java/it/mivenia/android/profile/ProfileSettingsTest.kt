package it.mivenia.android.profile

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ad.detail.AdDetailFragment
import app.analytics2.EntryPoint
import app.feedback.SendFeedbackFragment
import app.helpers.MeasureHelper
import app.intents.ActivityIntents
import app.navigation.Extra
import app.picker2.PickerElement
import app.ui.model2.FromNewSearch
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.feedback.presentation.SendFeedbackActivity
import it.mivenia.android.search.data.entity.Search
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ListingsServer
import ui.filters.DefaultMode
import util.CurrencyHelper

@RunWith(LaunchActivityTest.DeviceStart::class)
class ProfileSettingsTest {

    /** The picked currency and unit stay on the app's shared user store, where a later test would find them. */
    @After
    fun restoreTheDefaultCurrencyAndUnit() {
        CurrencyHelper.setCurrency("EUR")
        MeasureHelper.setUnit("meters")
    }

    @Test
    fun theLanguageCurrencyAndUnitPickedInTheProfileAreKeptOnTheNextStartAndTheAdsPriceAndSurfaceFollowThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ActivityIntents.openProfile(main.get())
        assertTrue(waitFor { "Italy" in profileTexts(main) })
        assertTrue(profileTexts(main).containsAll(listOf("Saved searches", "Recently viewed ads", "Saved ads", "Hidden ads", "Send feedback")))
        pick(main, R.id.language_selector, "FR")
        pick(main, R.id.profile_selector, "USD")
        pick(main, R.id.profile, "feet")

        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        ActivityIntents.openProfile(next.get())
        assertTrue(waitFor { "ft²" in profileTexts(next) })
        assertEquals("fr", next.get().resources.configuration.locales[0].language)
        assertTrue(profileTexts(next).containsAll(listOf("Français", "${java.util.Currency.getInstance("USD").getSymbol(Locale.getDefault())} USD", "Recherches enregistrées")))

        val ad = Ad(id = "1001", webservices_query = hashMapOf("aid" to "1001", "rty" to "ad"))
        val detail = Robolectric.buildActivity(AdDetailActivity::class.java, AdDetailActivity.createIntent(next.get(), ad, null, EntryPoint.Home))
            .setup().get().supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        assertTrue(waitFor { detail.isContentVisible })
        assertTrue(texts(detail.requireView()).containsAll(listOf("$ 561.600", "915 ft²")))

        // A search's results, as the filters screen opens them, show their prices in the currency too.
        goOnline(next.get())
        val search = Search(filters = mapOf("luogo" to """{"type":"city","id":"8042","list":""}""", "contratto" to "V"))
        val results = Robolectric.buildActivity(MainActivity::class.java, Intent(next.get(), MainActivity::class.java)
            .putExtra("main_extra_args", Extra(FromNewSearch(search, DefaultMode, null, null)))).setup().get()
        assertTrue(waitFor { results.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount > 0 }?.let { "$ 561.600" in texts(it) } == true })
    }

    @Test
    fun feedbackSentFromTheProfileReachesTheServerAndAnInvalidEmailOrNoDescriptionShowTheFormsErrors() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        goOnline(main.get())
        ActivityIntents.openProfile(main.get())
        idle()
        shownPage(main).findViewById<View>(R.id.option2)!!.performClick()
        val activity = Robolectric.buildActivity(SendFeedbackActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<SendFeedbackFragment>().single()
        idle()
        form.binding.emailInput.setText("anna@")
        (form.binding.form.formFirstField as View).performClick()
        idle()
        assertEquals("Enter a valid email address", form.binding.emailLayout.error)
        assertEquals("Please describe your feedback", form.binding.descriptionLayout.error)

        form.binding.emailInput.setText("anna@example.com")
        form.binding.descriptionInput.setText("The map does not open")
        (form.binding.privacyConsent.checkBox as View).performClick()
        (form.binding.form.formFirstField as View).performClick()
        val feedback = ListingsServer.running!!.store.feedback
        assertTrue(waitFor { feedback.isNotEmpty() && activity.isFinishing })
        assertEquals("The map does not open", feedback.single()["description"])
        assertEquals("anna@example.com", feedback.single()["email"])
    }

    /** Picks [key] in the picker that the profile's row [row] opens, as the picker returns it. */
    private fun pick(main: ActivityController<MainActivity>, row: Int, key: String) {
        val activity = main.get()
        shownPage(main).findViewById<View>(row)!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("first_selection", PickerElement(key, key)))
        idle()
    }

    private fun goOnline(activity: Activity) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    private fun shownPage(main: ActivityController<MainActivity>): View =
        main.get().supportFragmentManager.fragments.single { it.isVisible }.requireView()

    private fun profileTexts(main: ActivityController<MainActivity>): List<String> = texts(shownPage(main))

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        return condition()
    }

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
