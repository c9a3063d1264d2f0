/*
 * Drives the app under Robolectric against the test listings server: a user registers and picks
 * Rome to rent up to EUR 1,500 through the place search, the filters and the Compose price picker.
 * The search is saved from its results, and its remote id and alert timestamp are read back over
 * HTTP. A messaging intent then goes to the app's Firebase service, and the test checks the one
 * notification with text and follows its tap to the results. Each screen is a separately built
 * activity, so intents and results pass between them by hand. `waitFor` and `idle` advance the
 * main looper while background work completes.
 */
package app.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.tabs.TabsFragment
import app.auth.LoginDependencies
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.savesearch.SaveSearchBottomSheet
import app.usecase.Success
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivity
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.widget.picker.NumericPickerActivity
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import request.RegistrationRequest
import search.results.SearchResultsFragment
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
class SearchAlertPushTest {

    @Test
    fun theAlertPushOfASearchSavedFromItsResultsPostsItsNotificationAndATapOpensThatSearchsResultsAsTheSearchesTabDoes() {
        val application = RuntimeEnvironment.getApplication()
        // `commit()` writes synchronously, so the `first_start` flag is stored before the first
        // `MainActivity` is built.
        c_2(application).C().edit().putBoolean("first_start", false).commit()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        // Without the INTERNET capability on the active network, the app would treat the device as
        // offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(application)
            credentialsStore = Dependencies.credentialsStore(application)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        // Registration goes to the test server and stores the signed-in user through the
        // credentials store; the rest of the test needs a logged-in user.
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        // The user's search of the rentals in Rome up to EUR 1,500, picked in the home screen's place search with For rent and
        // the price's second list in the filters, is saved from its results with "Save search" under a name; the server
        // records its alert in its push history.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.search_container)!!.performClick()
        // Robolectric does not launch started activities, so each next screen is built from the
        // intent its caller recorded.
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor(places) { places.findViewById<View>(R.id.search_input) }.performClick()
        val placeSearch = waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Rom"
        // Waits until exactly one suggestion matches "Rom" and taps it.
        waitFor(places) { placeSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        // Confirming before the three zone rows are shown would confirm a place whose zones have
        // not loaded.
        waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        places.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(filters) { views(filters.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "For rent" } }.performClick()
        waitFor(filters) { views(filters.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "Price" && it.isShown } }
            .let { generateSequence(it as View) { view -> view.parent as? View }.first { view -> view.hasOnClickListeners() } }.performClick()
        val asked = waitFor(filters) { started(filters, NumericPickerActivity::class.java.name) }
        // The activity is built from whatever class the started intent names.
        val picker = Robolectric.buildActivity(Class.forName(asked.component!!.className) as Class<Activity>, asked).setup().get()
        // Flattens the picker's Compose semantics tree level by level, root first, re-reading it
        // after the main looper runs.
        fun nodes() = waitFor(picker) { views(picker.window.decorView).filterIsInstance<ViewRootForTest>().single().semanticsOwner.unmergedRootSemanticsNode }
            .let { root -> generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
        // The last match in that order is the deepest one; a text node is rarely clickable, so its
        // parents are climbed to the first with an OnClick action, which is invoked directly.
        for (text in listOf("EUR 1,500", "Confirm")) generateSequence(nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The picker's result is handed back to the filters by hand, since separately built
        // activities exchange no results.
        shadowOf(filters).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The filters show the chosen price only after they have processed that result.
        waitFor(filters) { views(filters.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "up to 1,500 EUR" } }
        filters.findViewById<View>(R.id.search_action_confirm_button)!!.performClick()
        val results = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup().get()
        // Waits for the single results fragment whose count reads "1 result", so the filtered
        // search has loaded.
        val page = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().singleOrNull()?.takeIf { it.getBinding().resultsSheet.resultsCountText.text.toString() == "1 result" } }
        page.getBinding().saveSearchButton.performClick()
        val sheet = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        sheet.requireBinding().searchNameInput.setText("Affitti a Roma")
        sheet.requireBinding().saveButton.performClick()
        // Base URL of the test server, taken from the app's default preferences.
        val base = PreferenceManager.getDefaultSharedPreferences(application).getString("config_website_base_url", null)!!
        val userId = Dependencies.credentialsStore(application).findCurrentUser()!!.uuid
        // Saving runs off the main thread, so the user's searches are polled until one carries a
        // numeric remote id.
        val searchId = waitFor { Regex("\"remote_id\":\"(\\d+)\"").find(URL(base + "b2c/v1/users/$userId/searches").readText())?.groupValues?.get(1) }
        // The server records the alert in its push history for that id; the timestamp is needed
        // for the push payload.
        val timestamp = Regex("\"timestamp\":(\\d+)").find(URL(base + "api/notifications/push-history/$searchId").readText())!!.groupValues[1]
        // Collects the trimmed text of every shown TextView under `view`, depth first.
        fun texts(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString()?.trim())
        val listed = listOf("1 result", "Roma • Via Ottaviano 32")
        /** The results of [main] are the saved search's, with its price's chip, and their filter button opens its filters. */
        fun showsTheSavedSearch(main: MainActivity) {
            // The results are right once all listed texts and the price chip are on screen
            // together.
            waitFor(main) { texts(main.window.decorView).takeIf { it.containsAll(listed + "up to 1,500 EUR") } }
            // The filter button must be shown; `!!` fails the test otherwise.
            main.findViewById<View>(R.id.filter_button)!!.takeIf { it.isShown }!!.performClick()
            val edit = Robolectric.buildActivity(FiltersActivity::class.java, waitFor(main) { started(main, FiltersActivity::class.java.name) }).setup().get()
            assertEquals("up to 1,500 EUR", waitFor(edit) { views(edit.window.decorView).filterIsInstance<TextView>().firstOrNull { "1,500" in it.text }?.text?.toString() })
        }

        // The searches page of the home screen's favourites tab runs it.
        home.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        // After the favourites tap, home's only visible fragment must be a `TabsFragment`.
        val tabs = waitFor(home) { home.supportFragmentManager.fragments.singleOrNull { it.isVisible } as? TabsFragment }
        // Tab index 1 holds the searches page.
        tabs.binding.tabLayoutNav.getTabAt(1)!!.select()
        // Taps the first shown searches row; the saved search is the only one this user has.
        waitFor(home) { tabs.view!!.findViewById<View>(R.id.searchListItemRootView)?.takeIf { it.isShown } }.performClick()
        showsTheSavedSearch(home)

        // Firebase hands the push it receives to the service that the manifest registers for its messaging event.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName)
        // `single()` requires exactly one service that handles the messaging event.
        val serviceName = application.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        // `create()` runs the service's `onCreate` before it handles the intent.
        val service = Robolectric.buildService(Class.forName(serviceName) as Class<FcmService>).create().get()
        // The `s` extra carries the saved search's remote id and its push-history timestamp; the
        // `message` extra is the text the notification should show.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("s", "[$searchId,1,$timestamp]").putExtra("message", "2 new ads in Roma"))

        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        // Every posted notification must use the one default channel.
        assertEquals(listOf("indomio_default_notification_channel"), posted.map { it.channelId }.distinct())
        assertEquals("Notifications", manager.getNotificationChannel(posted[0].channelId).name.toString())
        // Notifications without a text extra are skipped, so exactly one notification must carry
        // the message.
        assertEquals(listOf("2 new ads in Roma"), posted.mapNotNull { it.extras.getCharSequence("android.text")?.toString() })

        // A tap on the search's notification starts the app, which opens the main screen on that search's results: only its
        // listing, Rome's one to rent up to EUR 1,500.
        val tap = shadowOf(posted.single { it.extras.getCharSequence("android.text") != null }.contentIntent).savedIntent
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, tap).setup().get()
        // `LaunchActivity` forwards to `MainActivity`, which is built from the intent it started.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        showsTheSavedSearch(main)
        // The route holds the saved search with its name and stored filter values.
        assertEquals("Affitti a Roma", main.viewModel.currentRoute?.search?.name)
        assertEquals("A", main.viewModel.currentRoute?.search?.filters?.get("contratto"))
        // The visible fragment must be the results, not home.
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is SearchResultsFragment)
        assertTrue(texts(main.window.decorView).containsAll(listed))
        // The search with these parameters is requested three times: after the filters, from the
        // searches tab, and from the notification.
        assertEquals(3, ListingsServer.running!!.requests.count { it.startsWith("GET /b2c/v1/properties?c=6737&") && "&t=2&px=1500&start=0&" in it })
        // The user logs out: the app's singletons (WorkManager's queued sync work too) outlive this test's application.
        Dependencies.credentialsStore(application).run { swapUsers(findCurrentUser(), anonymousUser()) }
        // `get()` blocks until the cancellation of queued work has completed.
        WorkManager.getInstance(application).cancelAllWork().result.get()
    }

    /**
     * Pre-order list of `view` and all its descendants.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Idles the main looper until [read] gives a value (the app works off the main thread), laying out [activity]'s screen. */
    private fun <T : Any> waitFor(activity: Activity? = null, read: () -> T?): T {
        // At most 300 rounds, each idling the looper and then sleeping 100 ms of real time.
        repeat(300) {
            idle()
            activity?.window?.decorView?.run {
                // Forcing layout on every view, then measuring the root at 1080×1920, keeps
                // `isShown` and child counts current.
                views(this).forEach { it.forceLayout() }
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            // Exceptions thrown by `read` count as "not yet", like null.
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        // A final read: a still-null value fails the test through `!!`.
        return read()!!
    }

    /**
     * Each call advances the main looper's clock by three steps of 100 ms, running the tasks due
     * in each step.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}
