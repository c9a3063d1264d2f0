package it.mivenia.android.onboarding.presentation

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.picker2.PickerElement
import app.util3.AppUtils
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivity
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.StringUtilsHolder
import util.CurrencyHelper

@RunWith(LaunchActivityTest.DeviceStart::class)
class OnBoardingFirstRunTest {

    private lateinit var onboarding: ActivityController<OnBoardingActivity>

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** The view [id] of the step the pager shows, checked to be the step named [step]. */
    private fun <T : View> onStep(step: String, id: Int): T {
        val activity = onboarding.get()
        val state = activity.viewModel.pagerStateFlow.value
        assertEquals(step, state.pages[state.pageIndex].toString())
        val fragment = activity.supportFragmentManager.fragments.single { it.tag == "f" + state.pages[state.pageIndex].id }
        return fragment.requireView().findViewById<T>(id)!!
    }

    /** Opens the step's picker, checks the choices it offers and answers it with [choice], as the picker does. */
    private fun pick(step: String, selector: Int, choice: String, offered: List<String>) {
        onStep<View>(step, selector).performClick()
        val picker = shadowOf(onboarding.get()).nextStartedActivityForResult.intent
        val elements = picker.getBundleExtra("args")!!.getParcelableArray("elements_1")!!.map { it as PickerElement }
        assertTrue(elements.map { it.key }.containsAll(offered))
        onboarding.pause().stop()
        shadowOf(onboarding.get()).receiveResult(
            picker, Activity.RESULT_OK, Intent().putExtra("first_selection", elements.first { it.key == choice }),
        )
        onboarding.restart().start().resume()
        idle()
    }

    /** The currency store outlives this test's application: the next tests read prices in euros. */
    @After
    fun restoreTheDefaultCurrency() = CurrencyHelper.setCurrency("EUR")

    @Test
    fun aFirstRunWalksThroughEachStepKeepsTheChoicesAndTheNextStartOpensTheMainScreen() {
        // The consent step needs the build's Didomi key, which the default configuration lacks: it
        // is given as a developer gives it to a debuggable build, before the application exists.
        val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("it.mivenia.android-dataDir")
            .resolve("shared_prefs/it.mivenia.android_preferences.xml").toFile()
        preferences.writeText(
            preferences.readText().replace("</map>", "    <string name=\"config_didomi_api_key\">stand-in</string>\n</map>"),
        )
        // The device's notifications are off (API 33 and up), so the notification step asks for them.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
        idle()

        assertEquals("IT", onStep<View>("CountryPage", R.id.country_selector).findViewById<TextView>(R.id.selector_value)!!.text)
        onStep<View>("CountryPage", R.id.button).performClick()
        idle()
        pick("CurrencyPage", R.id.profile_selector, "USD", listOf("EUR", "USD", "GBP"))
        assertEquals("US dollar ($)", onStep<View>("CurrencyPage", R.id.profile_selector).findViewById<TextView>(R.id.selector_value)!!.text)
        onStep<View>("CurrencyPage", R.id.button).performClick()
        idle()
        pick("LanguagePage", R.id.onboarding_language_flavor_selector, "FR", listOf("IT", "EN", "FR"))
        onStep<View>("LanguagePage", R.id.onboarding_language_next_btn).performClick()
        idle()
        onStep<View>("NotificationPage", R.id.button).performClick()
        val asked = shadowOf(onboarding.get()).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())
        onboarding.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        idle()
        onStep<View>("LocationPage", R.id.location_allow).performClick()
        val request = shadowOf(onboarding.get()).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains("android.permission.ACCESS_FINE_LOCATION"))
        onboarding.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        idle()
        onStep<View>("ConsentPage", R.id.on_boarding_consent_fragment_button).performClick()
        idle()
        onStep<View>("ReviewPage", R.id.skip_btn).performClick()
        // The anonymous user's data is cleared off the main thread before the main screen opens.
        val deadline = System.currentTimeMillis() + 30_000
        while (!onboarding.get().isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }

        val main = shadowOf(onboarding.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(onboarding.get().isFinishing)
        assertFalse(c_2(launch).C().getBoolean("first_start", true))
        assertEquals("\$US USD", AppUtils.formatPair(StringUtilsHolder.getCurrency()))
        val nextStart = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(nextStart).nextStartedActivity?.component?.className)

        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        idle()
        assertEquals("Français", home.findViewById<TextView>(R.id.language_selection_button)!!.text)
    }
}
