/*
 * Tests login, registration, password recovery, logout and session expiry against the listings
 * server that the runner started, driving the real activities under Robolectric. A @Before marks
 * the device online, and an @After clears the cached and session user, since both live in shared
 * stores. Most tests start with loginFromTheMainScreen, which builds the login activity from the
 * intent the main screen started. idleUntil then pumps the main looper until a condition holds
 * while network calls complete. The server's state is read by reflection through server(), which
 * walks getter names on the instance the runner loaded.
 */
package it.mivenia.android.profile.login

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.core.DataHolder
import app.di.appUserManager
import app.home.HomeFragment
import app.login.entry.EmailLoginFragment
import app.map.draw.DrawAroundPointOnMapFragment
import app.registration2.RegistrationFragment
import app.search3.PasswordRecoverFragment
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import profile.ProfileFragment
import serialization.config.JsonConfig
import server.ListingsServer
import session.SessionStore
import travel.mode.CarMode

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LoginActivityTest {

    /**
     * The Robolectric application that all helpers use for services, preferences and the user
     * manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * What the backend stand-in the runner started holds, read through its classes as the runner
     * loaded them (a sandbox shared with other test classes may hold a copy of its own).
     */
    private fun server(property: String): Any? {
        // The class is loaded by name through the system class loader, so the lookup reaches the
        // instance the runner started rather than a sandbox copy.
        val serverClass = ClassLoader.getSystemClassLoader().loadClass(ListingsServer::class.java.name)
        // Each dotted part becomes a getter call. For example, "store.users" becomes
        // getRunning().getStore().getUsers(). A null part on the way fails through !!.
        return property.split(".").fold<String, Any?>(serverClass.getMethod("getRunning").invoke(null)) { value, name ->
            value!!.javaClass.getMethod("get" + name.replaceFirstChar(Char::uppercase)).invoke(value)
        }
    }

    @Before
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // An empty capabilities object would read as offline. Adding the internet capability to
        // the active network reads as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The signed-in user stays in the app's shared user store, where a later test would find it. */
    @After
    fun forgetTheSignedInUser() {
        // The cached user is saved with is_current cleared, and the session's current user is
        // dropped, so the next test starts signed out.
        app.appUserManager.getCachedUser()?.let { it.is_current = false; app.appUserManager.saveUser(it) }
        SessionStore.currentUser = null
    }

    /**
     * Runs the main looper until [done] holds, while the app's calls to the server come back (a
     * few rounds when nothing is awaited).
     */
    private fun idleUntil(done: (() -> Boolean)? = null) {
        // With no condition it runs three rounds. With a condition it runs up to 300 rounds,
        // sleeping 100 ms each, for about 30 seconds. It returns as soon as done holds and ends
        // quietly on timeout, so callers assert afterwards.
        repeat(if (done == null) 3 else 300) {
            // idle runs only the tasks that are due now; the real sleep below lets network threads
            // post their results.
            shadowOf(Looper.getMainLooper()).idle()
            if (done?.invoke() == true) return
            Thread.sleep(100)
        }
    }

    private fun dialogText(): String? =
        (ShadowDialog.getLatestDialog() as AlertDialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The main screen, and the login screen its header's login button opens. */
    private fun loginFromTheMainScreen(
        main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get(),
    ): Pair<MainActivity, LoginActivity> {
        idleUntil()
        main.findViewById<View>(R.id.login_button)!!.performClick()
        // The login screen is built from the intent that the button queued on the main activity.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil()
        return main to login
    }

    /** The e-mail form reached with the login screen's "Log in with e-mail" button. */
    private fun emailForm(login: LoginActivity): EmailLoginFragment {
        tapByFinger(login, login.findViewById<View>(R.id.menu_action_email_login)!!)
        idleUntil()
        // The cast fails if no fragment is registered under the "EmailLoginFragment" tag.
        return login.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment
    }

    private fun EmailLoginFragment.logIn(email: String, password: String, done: (() -> Boolean)? = null) {
        binding().emailInput.setText(email)
        binding().passwordInput.setText(password)
        tapByFinger(requireActivity(), binding().loginButton)
        // The wait is passed through, so callers choose what ends the wait after the tap.
        idleUntil(done)
    }

    private fun header(main: MainActivity, id: Int): View =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(id)!!

    /** An account the server already holds (as made by an earlier registration). */
    private fun accountOnTheServer(email: String, password: String) {
        // The website base URL that the app keeps in its default preferences is also the local
        // server's address.
        val base = PreferenceManager.getDefaultSharedPreferences(app).getString("config_website_base_url", null)
        (URL(base + "auth/v1/register").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            // The JSON is built by interpolation, so the values are written as given, without
            // escaping.
            outputStream.write("""{"email":"$email","firstName":"Ada","lastName":"Rossi","password":"$password"}""".toByteArray())
            // Reading responseCode sends the request. Anything other than 200 fails before the
            // test goes on.
            assertEquals(200, responseCode)
        }
    }

    @Test
    fun aNewUserRegistersAndLogsInAgainWhereAWrongPasswordShowsTheServersError() {
        // The login screen the main screen's header opens offers the sign-up.
        val (_, registration) = loginFromTheMainScreen()
        tapByFinger(registration, registration.findViewById<View>(R.id.sign_up_button)!!)
        idleUntil()
        // The registration fragment is registered under the "SlidingActivity" tag.
        val steps = registration.supportFragmentManager.findFragmentByTag("SlidingActivity") as RegistrationFragment
        listOf(
            mapOf(R.id.email_edit_text to "nuovo@example.com"),
            mapOf(R.id.name_edit_text to "Nuovo", R.id.surname_edit_text to "Utente"),
            mapOf(R.id.password_edit_text to "segreto123"),
        ).forEach { fields ->
            val page = steps.childFragmentManager.fragments.last { it.isResumed }.requireView()
            fields.forEach { (id, text) -> page.findViewById<EditText>(id)!!.setText(text) }
            tapByFinger(registration, page.findViewById<View>(R.id.action_button)!!)
            idleUntil()
        }
        idleUntil { registration.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
        // The server's users store must hold the e-mail in JSON form.
        assertTrue(server("store.users").toString().contains("\"email\":\"nuovo@example.com\""))
        assertEquals("nuovo@example.com", app.appUserManager.getCachedUser()?.email)

        val (main, closed) = loginFromTheMainScreen()
        // The toolbar's first ImageButton is its close button.
        tapByFinger(closed, closed.findViewById<Toolbar>(R.id.toolbar)!!.children.first { it is ImageButton })
        idleUntil()
        assertTrue(closed.isFinishing)
        // Reusing the same main activity checks that the header's login button works again after a
        // close.
        val (_, login) = loginFromTheMainScreen(main)
        // The Facebook sign-in signs no one in here: the screen goes on to the e-mail form.
        tapByFinger(login, login.findViewById<View>(R.id.tertiary_button)!!)
        idleUntil()
        val form = login.supportFragmentManager.fragments.filterIsInstance<EmailLoginFragment>().single()
        // An address without '@' is refused by the form's own validation, which shows
        // email_required.
        form.logIn("nuovo-at-example.com", "segreto123")
        assertEquals(app.getString(R.string.email_required), form.binding().emailInputLayout.error)
        // The wait ends once a dialog shows a message, which here carries the server's error text.
        form.logIn("nuovo@example.com", "sbagliata") { !dialogText().isNullOrEmpty() }
        assertEquals("wrong e-mail or password", dialogText())
        // The dialog is dismissed before the next attempt, so it does not cover the form.
        ShadowDialog.getLatestDialog().dismiss()
        form.logIn("nuovo@example.com", "segreto123") { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The cached user's token must be one of the server's issued tokens.
        assertTrue(app.appUserManager.getCachedUser()!!.token in (server("store.tokens") as Map<*, *>).keys)
        idleUntil { (header(main, R.id.initials_text) as TextView).text.isNotEmpty() }
        // The initials are "NU", from the first letters of "Nuovo" and "Utente" entered at
        // registration.
        assertEquals("NU", (header(main, R.id.initials_text) as TextView).text.toString())
    }

    @Test
    fun theLoginScreensCloseButtonLeavesItAfterTheUserCameBackFromAnotherApp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil()
        main.findViewById<View>(R.id.login_button)!!.performClick()
        // The controller is kept so the test can drive the activity's lifecycle.
        val screen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        idleUntil()
        // The user leaves for another app and comes back: the close button still leaves the login.
        screen.pause().stop().restart().start().resume()
        idleUntil()
        tapByFinger(screen.get(), screen.get().findViewById<Toolbar>(R.id.toolbar)!!.children.first { it is ImageButton })
        idleUntil()
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun theLoginScreensTermsAndPrivacyLinksOpenTheirPages() {
        val (_, login) = loginFromTheMainScreen()
        val terms = login.findViewById<TextView>(R.id.terms_text)!!
        val text = terms.text as Spanned
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).map { link ->
            link.onClick(terms)
            idleUntil()
            // Each pair holds the link's visible text and the intent that its click queued.
            text.substring(text.getSpanStart(link), text.getSpanEnd(link)) to shadowOf(login).nextStartedActivity
        }
        assertEquals(
            listOf("Terms of service" to "termini-e-condizioni/", "Privacy policy" to "privacy/"),
            pages.map { (link, page) -> link to page.getBundleExtra("args")!!.getString("webview_url")!!.replace(Regex("^http://127.0.0.1:\\d+/"), "") },
        )
        // The page shows its close button, which leaves it.
        val page = Robolectric.buildActivity(WebViewSlidingActivity::class.java, pages.first().second).setup().get()
        idleUntil()
        tapByFinger(page, page.findViewById<Toolbar>(R.id.toolbar)!!.children.first { it is ImageButton })
        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    @Test
    fun aWebPageOpenedOfflineSaysSoAndItsCancelLeavesThePage() {
        val (_, login) = loginFromTheMainScreen()
        val terms = login.findViewById<TextView>(R.id.terms_text)!!
        val text = terms.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(terms)
        idleUntil()
        // The device loses its connection before the page loads.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Empty capabilities lack internet, so the page sees the device as offline when it starts.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val page = Robolectric.buildActivity(WebViewSlidingActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        idleUntil { dialogText() != null }
        assertEquals("No internet connection.", dialogText())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { it.isShown }!!.performClick()
        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    @Test
    fun theEmailFormsForgottenPasswordSendsTheRecoveryAndConfirmsIt() {
        accountOnTheServer("ada@example.com", "segreto123")
        val (_, login) = loginFromTheMainScreen()
        // The form's back arrow leads back to the login's buttons, which open the form again.
        tapByFinger(login, emailForm(login).binding().toolbar.children.first { it is ImageButton })
        // The fragment's tag lookup turns null once the back arrow has removed the form.
        idleUntil { login.supportFragmentManager.findFragmentByTag("EmailLoginFragment") == null }
        val form = emailForm(login)
        tapByFinger(login, form.binding().secondaryButton)
        // The secondary button opens the recovery fragment under the "PasswordRecoverFragment"
        // tag.
        idleUntil()
        val recovery = login.supportFragmentManager.findFragmentByTag("PasswordRecoverFragment") as PasswordRecoverFragment
        recovery.binding.textInput.setText("ada@example.com")
        tapByFinger(login, recovery.binding.submitButton)
        idleUntil { !dialogText().isNullOrEmpty() }

        // The server marks the user record when a recovery is requested.
        assertTrue(server("store.users").toString().contains("\"recoveryRequested\""))
        assertEquals(app.getString(R.string.recover_default_success), dialogText())
        // The recovery's back arrow goes back.
        ShadowDialog.getLatestDialog().dismiss()
        tapByFinger(login, recovery.binding.toolbar.children.first { it is ImageButton })
        idleUntil { !recovery.isAdded }
        assertTrue(!recovery.isAdded)
    }

    @Test
    fun theProfilesLogoutLogsTheUserOut() {
        accountOnTheServer("ada@example.com", "segreto123")
        val (main, login) = loginFromTheMainScreen()
        emailForm(login).logIn("ada@example.com", "segreto123") { login.isFinishing }
        assertTrue(app.appUserManager.getCachedUser()!!.isLoggedIn)

        header(main, R.id.profile_button).performClick()
        // The profile opens as a new MainActivity, built from the intent that the header's button
        // queued.
        val profile: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil()
        profile.findViewById<View>(R.id.btn_signout)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait needs both the local sign-out and the server's logged logout request.
        idleUntil { !app.appUserManager.getCachedUser()!!.isLoggedIn && "POST /auth/v1/logout 200" in server("requests") as List<*> }

        assertEquals(false, app.appUserManager.getCachedUser()!!.isLoggedIn)
        assertTrue((server("requests") as List<*>).contains("POST /auth/v1/logout 200"))
        // After the logout the server no longer holds a current user id.
        assertEquals(null, server("store.currentUserId"))
        // The profile closes on the main screen's home page.
        idleUntil { profile.supportFragmentManager.fragments.none { it is ProfileFragment } }
        assertTrue(profile.supportFragmentManager.fragments.single { it.isVisible } is HomeFragment)
    }

    @Test
    fun aSessionWhoseRefreshTheServerRefusesIsLoggedOut() {
        accountOnTheServer("ada@example.com", "segreto123")
        val (main, login) = loginFromTheMainScreen()
        emailForm(login).logIn("ada@example.com", "segreto123") { login.isFinishing }
        // The server's session expires: it holds neither the user's token nor the refresh token.
        synchronized(server("store")!!) { (server("store.tokens") as MutableMap<*, *>).clear() }
        // The home's map card opens the point screen; a point and its Car tab ask the server for the area reached by car.
        idleUntil { main.findViewById<ViewGroup>(R.id.list_2)?.childCount?.let { it > 1 } == true }
        tapByFinger(main, main.findViewById<ViewGroup>(R.id.list_2)!!.getChildAt(1))
        val map = Robolectric.buildActivity(SearchLocationOnMapActivity::class.java, started(main, SearchLocationOnMapActivity::class.java.name)).setup().get()
        // Gathers fragments recursively through each child manager, because the point screen sits
        // nested inside other fragments.
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        idleUntil { fragments(map.supportFragmentManager).any { it is DrawAroundPointOnMapFragment && it.view != null } }
        val screen = fragments(map.supportFragmentManager).filterIsInstance<DrawAroundPointOnMapFragment>().single()
        idleUntil { screen.binding.travelTimesTabs.childCount > 0 }
        // The point is handed in directly instead of being picked on the map.
        screen.onLocation(LatLng(45.478, 9.226))
        // The tab tagged CarMode asks for the area reached by car, which needs the signed-in
        // token.
        tapByFinger(map, screen.binding.travelTimesTabs.children.single { it.tag == CarMode })
        // The token is refused, and so is its refresh: the user is logged out, on the device and the server.
        idleUntil { !app.appUserManager.getCachedUser()!!.isLoggedIn && "POST /auth/v1/logout 200" in server("requests") as List<*> }
        assertEquals(listOf("401", "POST /auth/v1/refresh 401", "POST /auth/v1/logout 200"),
            (server("requests") as List<*>).map { it.toString() }.filter { "isocrone" in it || "auth/v1/refresh" in it || "logout" in it }.map { if ("isocrone" in it) it.takeLast(3) else it })
        assertEquals(false, app.appUserManager.getCachedUser()!!.isLoggedIn)
        assertEquals(null, server("store.currentUserId"))
    }

    @Test
    fun aSessionTokensExpiryIsReadFromItsUrlSafePayload() {
        // The API client reads the expiry of the user's token before each request, as its token store (the JSON
        // reader and the clock). A JWT's payload is URL-safe base64 with '-' and '_': {"exp":4102444800,"name":"Ada~~~?"}
        // lies ahead, {"exp":1000,"name":"Ada~~~?"} has passed.
        val tokenStore = DataHolder().apply { first = JsonConfig.json; second = Calendar.getInstance() }
        // The three dot-separated segments are header, payload and signature. This payload
        // contains '-' and '_', which appear only in the URL-safe base64 alphabet.
        assertEquals(false, tokenStore.isTokenExpired("eyJhbGciOiJIUzI1NiJ9.eyJleHAiOjQxMDI0NDQ4MDAsIm5hbWUiOiJBZGF-fn4_In0.c2ln"))
        // Apart from the payload, the second token matches the first.
        assertEquals(true, tokenStore.isTokenExpired("eyJhbGciOiJIUzI1NiJ9.eyJleHAiOjEwMDAsIm5hbWUiOiJBZGF-fn4_In0.c2ln"))
    }
}
