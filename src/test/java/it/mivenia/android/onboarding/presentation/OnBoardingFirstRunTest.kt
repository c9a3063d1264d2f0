/*
 * Robolectric tests of the first-run onboarding. Each test starts LaunchActivity and builds
 * OnBoardingActivity from the intent that it starts. The tests then drive the pager one step at a
 * time, reading the current step from the view model's pagerStateFlow and finding its fragment by
 * tag. Pickers and login screens are built as separate activities from the intents that onboarding
 * starts. Their results are delivered by stopping the onboarding controller, calling receiveResult
 * and restarting it. One test walks every step and checks the saved choices and the next launch.
 * The others reach the last step and sign in, log in or register against the server named by
 * config_website_base_url.
 */
package it.mivenia.android.onboarding.presentation

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import app.di.appUserManager
import app.registration2.RegistrationFragment
import app.login.entry.EmailLoginFragment
import app.login3.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import it.mivenia.android.profile.login.LoginActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.picker2.PickerElement
import it.mivenia.android.widget.picker.PickerActivity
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
import org.robolectric.annotation.Config
import preferences.StringUtilsHolder
import util.CurrencyHelper
import session.SessionStore

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class OnBoardingFirstRunTest {

    /**
     * Each test assigns this before it calls onStep or pick, since a read before that throws.
     */
    private lateinit var onboarding: ActivityController<OnBoardingActivity>

    /**
     * Advances the main looper's clock by 150 ms in three steps, running the posted and delayed
     * tasks that fall due.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** The view [id] of the step the pager shows, checked to be the step named [step]. */
    private fun <T : View> onStep(step: String, id: Int): T {
        val activity = onboarding.get()
        val state = activity.viewModel.pagerStateFlow.value
        // The page's toString is the step's name, for example "CountryPage", so a step out of
        // order fails here.
        assertEquals(step, state.pages[state.pageIndex].toString())
        // FragmentStateAdapter tags each page's fragment "f" plus its item id. single() throws if
        // no fragment, or more than one, carries that tag.
        val fragment = activity.supportFragmentManager.fragments.single { it.tag == "f" + state.pages[state.pageIndex].id }
        return fragment.requireView().findViewById<T>(id)!!
    }

    /** Opens the step's picker by finger, checks the choices it offers and answers it with [choice], as the picker does. */
    private fun pick(step: String, selector: Int, choice: String, offered: List<String>) {
        tapByFinger(onboarding.get(), onStep<View>(step, selector))
        // Fails if the tap started nothing for a result. The intent kept here is the one the
        // picker would answer.
        val picker = shadowOf(onboarding.get()).nextStartedActivityForResult.intent
        // The picker's Close leaves it with no result.
        val closed = Robolectric.buildActivity(PickerActivity::class.java, picker).setup().get()
        tapByFinger(closed, "Close")
        assertEquals(true to Activity.RESULT_CANCELED, closed.isFinishing to shadowOf(closed).resultCode)
        // Reads the offered choices from the "elements_1" array of the "args" bundle. The cast
        // fails on anything but PickerElement.
        val elements = picker.getBundleExtra("args")!!.getParcelableArray("elements_1")!!.map { it as PickerElement }
        assertTrue(elements.map { it.key }.containsAll(offered))
        // The result is delivered while onboarding is stopped, as when it returns from another
        // activity. Restarting it then lets the step show the choice.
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

    /** A user signed in here stays in the app's shared user store, where a later test would find it. */
    @After
    fun forgetTheSignedInUser() {
        val users = RuntimeEnvironment.getApplication().appUserManager
        // Only a cached user who is logged in is marked not current and saved back.
        users.getCachedUser()?.takeIf { it.isLoggedIn }?.let { it.is_current = false; users.saveUser(it) }
        SessionStore.currentUser = null
    }

    @Test
    fun aFirstRunWalksThroughEachStepKeepsTheChoicesAndTheNextStartOpensTheMainScreen() {
        // The consent step needs the build's Didomi key, which the default configuration lacks: it
        // is given as a developer gives it to a debuggable build, before the application exists.
        val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("it.mivenia.android-dataDir")
            .resolve("shared_prefs/it.mivenia.android_preferences.xml").toFile()
        // The key is added by replacing the closing map tag. This needs the file to exist already
        // with its map element, and it must happen before the application reads it.
        preferences.writeText(
            preferences.readText().replace("</map>", "    <string name=\"config_didomi_api_key\">stand-in</string>\n</map>"),
        )
        // The device's notifications are off (API 33 and up), so the notification step asks for them.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Onboarding is built from the intent that LaunchActivity started, so it receives whatever
        // extras the launch added.
        onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
        idle()

        assertEquals("IT", onStep<View>("CountryPage", R.id.country_selector).findViewById<TextView>(R.id.selector_value)!!.text)
        onStep<View>("CountryPage", R.id.button).performClick()
        idle()
        // The offered currencies must include at least these three, and USD is chosen.
        pick("CurrencyPage", R.id.profile_selector, "USD", listOf("EUR", "USD", "GBP"))
        assertEquals("US dollar ($)", onStep<View>("CurrencyPage", R.id.profile_selector).findViewById<TextView>(R.id.selector_value)!!.text)
        onStep<View>("CurrencyPage", R.id.button).performClick()
        idle()
        // The language step's selector shows the app's language, then the one picked; its next button keeps its label.
        assertEquals("English", onStep<View>("LanguagePage", R.id.onboarding_language_flavor_selector).findViewById<TextView>(R.id.selector_value)!!.text)
        pick("LanguagePage", R.id.onboarding_language_flavor_selector, "FR", listOf("IT", "EN", "FR"))
        assertEquals("Français", onStep<View>("LanguagePage", R.id.onboarding_language_flavor_selector).findViewById<TextView>(R.id.selector_value)!!.text)
        assertEquals("Continue", onStep<TextView>("LanguagePage", R.id.onboarding_language_next_btn).text)
        onStep<View>("LanguagePage", R.id.onboarding_language_next_btn).performClick()
        idle()
        onStep<View>("NotificationPage", R.id.button).performClick()
        // Only the notification permission is asked for here.
        val asked = shadowOf(onboarding.get()).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED: the request is refused, and the pager still
        // moves on.
        onboarding.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        idle()
        onStep<View>("LocationPage", R.id.location_allow).performClick()
        val request = shadowOf(onboarding.get()).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains("android.permission.ACCESS_FINE_LOCATION"))
        // Two denials are given here, one for each of the first two requested permissions.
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

        // The next started activity is taken off the queue, and it must be the main screen.
        val main = shadowOf(onboarding.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(onboarding.get().isFinishing)
        assertFalse(c_2(launch).C().getBoolean("first_start", true))
        // The currency chosen earlier is still stored after onboarding ends.
        assertEquals("\$US USD", AppUtils.formatPair(StringUtilsHolder.getCurrency()))
        // A second launch goes straight to the main screen instead of onboarding again.
        val nextStart = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(nextStart).nextStartedActivity?.component?.className)

        // Builds the main screen from the intent that onboarding started, and checks that it shows
        // the language picked on the language step.
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        idle()
        assertEquals("Français", home.findViewById<TextView>(R.id.language_selection_button)!!.text)
    }

    /** A first run from LaunchActivity through each step's button to the last step; the permissions asked for are refused. */
    private fun toTheLastStep() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
        idle()
        // Steps whose forward control is not R.id.button are mapped here; any other step uses
        // R.id.button.
        val next = mapOf("LanguagePage" to R.id.onboarding_language_next_btn, "LocationPage" to R.id.location_allow)
        // Loops until the pager reaches ReviewPage. Each round clicks forward and refuses every
        // requested permission with -1.
        while (onboarding.get().viewModel.pagerStateFlow.value.let { it.pages[it.pageIndex].toString() } != "ReviewPage") {
            val step = onboarding.get().viewModel.pagerStateFlow.value.let { it.pages[it.pageIndex].toString() }
            onStep<View>(step, next[step] ?: R.id.button).performClick()
            shadowOf(onboarding.get()).lastRequestedPermission?.let {
                onboarding.get().onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { -1 })
            }
            idle()
        }
    }

    /** The login screen the last step's [button] opens, checked to start on its [fragment] step. */
    private fun loginFrom(button: Int, fragment: Class<*>): LoginActivity {
        onStep<View>("ReviewPage", button).performClick()
        // Builds the login screen from the intent that onboarding started for a result.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(onboarding.get()).nextStartedActivityForResult.intent).setup().get()
        idle()
        // The login screen's first step is the fragment tagged "SlidingActivity".
        assertTrue(fragment.isInstance(login.supportFragmentManager.findFragmentByTag("SlidingActivity")))
        return login
    }

    @Test
    fun theLastStepsGoogleFacebookAndLogInButtonsSignInOrFailAsTheirServicesDoAndALoginEndsTheOnboarding() {
        val base = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("config_website_base_url", null)
        (URL(base + "auth/v1/register").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"email":"lucia@example.it","firstName":"Lucia","lastName":"Neri","password":"segreto123"}""".toByteArray())
            assertEquals(200, responseCode)
        }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability before any step runs.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        toTheLastStep()
        assertEquals(
            listOf("Skip", "Sign up", "Continue with Google", "Log in", "Continue with Facebook"),
            listOf(R.id.skip_btn, R.id.signInWithBtn, R.id.button, R.id.loginBtn, R.id.adDetailBtn).map { id ->
                onStep<View>("ReviewPage", id).let { (it as? TextView ?: (it as ViewGroup).getChildAt(0) as TextView).text.toString() }
            },
        )
        // Facebook's sign-in is not had here: it fails, and the step stays for another choice.
        onStep<View>("ReviewPage", R.id.adDetailBtn).performClick()
        idle()
        // Drains every activity started for a result, and checks that none of them is the login
        // screen.
        assertFalse(generateSequence { shadowOf(onboarding.get()).nextStartedActivityForResult }.any { it.intent.component?.className == LoginActivity::class.java.name })
        assertFalse(onboarding.get().isFinishing)
        // Google's sign-in finds no account here: it goes on to the e-mail login.
        loginFrom(R.id.button, EmailLoginFragment::class.java).finish()
        // "Log in" opens the login screen; the account's login there ends the onboarding.
        val login = loginFrom(R.id.loginBtn, LoginFragment::class.java)
        // The e-mail action opens the fragment tagged "EmailLoginFragment".
        login.findViewById<View>(R.id.menu_action_email_login)!!.performClick()
        idle()
        val form = login.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment
        form.binding().emailInput.setText("lucia@example.it")
        form.binding().passwordInput.setText("segreto123")
        form.binding().loginButton.performClick()
        // This deadline is shared by both waits below, so together they take at most 30 s.
        val deadline = System.currentTimeMillis() + 30_000
        while (!login.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        // Hands the login's result code and data back to onboarding, in the same way pick() does.
        onboarding.pause().stop()
        shadowOf(onboarding.get()).receiveResult(
            login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent,
        )
        onboarding.restart().start().resume()
        while (!onboarding.get().isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }

        assertEquals(MainActivity::class.java.name, shadowOf(onboarding.get()).nextStartedActivity?.component?.className)
        // The signed-in user is the account registered at the start of the test.
        assertEquals("lucia@example.it", RuntimeEnvironment.getApplication().appUserManager.getCachedUser()?.takeIf { it.isLoggedIn }?.email)
    }

    @Test
    fun theLastStepsLogInRegistersWhereAMalformedEmailIsRefusedOnItsStepAndTheServersRefusalIsShown() {
        // An account the server already holds under the address the new user gives.
        val base = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("config_website_base_url", null)
        (URL(base + "auth/v1/register").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"email":"marco.bianchi@posta.example.it","firstName":"Marco","lastName":"B","password":"segreto123"}""".toByteArray())
            assertEquals(200, responseCode)
        }
        toTheLastStep()
        onStep<View>("ReviewPage", R.id.signInWithBtn).performClick()
        val registration = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(onboarding.get()).nextStartedActivityForResult.intent).setup().get()
        idle()
        // There is exactly one registration fragment. Its child fragment that was resumed last is
        // the page being shown.
        val steps = registration.supportFragmentManager.fragments.filterIsInstance<RegistrationFragment>().single()
        fun step(fields: Map<Int, String>): View {
            val page = steps.childFragmentManager.fragments.last { it.isResumed }.requireView()
            fields.forEach { (id, text) -> page.findViewById<EditText>(id)!!.setText(text) }
            page.findViewById<View>(R.id.action_button)!!.performClick()
            // Ten idles advance the clock 1.5 s, so each page's transition has run before the next
            // page is read.
            repeat(10) { idle() }
            return steps.childFragmentManager.fragments.last { it.isResumed }.requireView()
        }

        // A '#' in place of '@' must leave the flow on the e-mail page, with this error shown.
        val emailStep = step(mapOf(R.id.email_edit_text to "marco.bianchi#posta.example.it"))
        assertEquals("Enter a valid e-mail address", emailStep.findViewById<TextInputLayout>(R.id.email_field)!!.error)
        step(mapOf(R.id.email_edit_text to "marco.bianchi@posta.example.it"))
        step(mapOf(R.id.name_edit_text to "Marco", R.id.surname_edit_text to "Bianchi"))
        step(mapOf(R.id.password_edit_text to "segreto123"))
        val deadline = System.currentTimeMillis() + 30_000
        // Waits at most 30 s for the server's refusal to appear as a dialog.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        assertEquals("e-mail already registered", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After the refusal, the registration screen stays open and no user is logged in.
        assertFalse(registration.isFinishing)
        assertFalse(RuntimeEnvironment.getApplication().appUserManager.getCachedUser()?.isLoggedIn == true)
    }
}
