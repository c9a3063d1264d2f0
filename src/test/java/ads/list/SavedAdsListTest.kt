package ads.list

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Checkable
import app.advertiser.ContactAdvertiserJobsTest.Companion.openListingFromTheResults
import app.advertiser.ContactAdvertiserJobsTest.Companion.openResultsFromThePlaceSearch
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.startedForResult
import app.advertiser.ContactAdvertiserJobsTest.Companion.texts
import app.advertiser.ContactAdvertiserJobsTest.Companion.waitFor
import app.home.HomeFragment
import app.login.entry.EmailLoginFragment
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.profile.login.LoginActivity
import search.results.SearchResultsFragment
import server.ListingsServer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.uimodel.AdUiModel
import app.auth.LoginDependencies
import app.di.getInstance
import app.inject.Dependencies
import app.navigation.Extra
import app.registration.RegistrationFormModel
import app.ui.model2.FromNewSearch
import app.usecase.Success
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.AdListView
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.model.entity.User
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.presentation.n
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import request.RegistrationRequest
import ui.filters.DefaultMode

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SavedAdsListTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base by lazy { PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!! }

    @Test
    fun anAdSavedAndAnAdHiddenAreKeptOnTheServerAndShowInTheSavedAndHiddenAdsLists() {
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The results of a search in Brera: the first row's hide button, then the heart of the row taking its place.
        val search = Search(filters = mapOf("luogo" to """{"type":"zones","id":"8042","list":""}""", "contratto" to "V"))
        val intent = Intent(context, MainActivity::class.java).putExtra("main_extra_args", Extra(FromNewSearch(search, DefaultMode, null, null)))
        val results = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        for ((button, rows) in listOf(R.id.call_advertiser_action_btn to 2, R.id.add_to_saved_ads_action_btn to 1)) {
            val list = waitFor {
                results.window.decorView.run { measure(1080 or View.MeasureSpec.EXACTLY, 1920 or View.MeasureSpec.EXACTLY); layout(0, 0, 1080, 1920) }
                results.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.childCount == rows }
            }
            list.getChildAt(0).findViewById<View>(button)!!.performClick()
        }
        val bookmarks = waitFor { URL(base + "b2c/v1/users/${user.uuid}/bookmarks").readText().takeIf { "saved" in it && "hidden" in it } }
        val states = Regex("\"adId\":\"([0-9]+)\",\"rty\":\"ad\",\"status\":\"([a-z]+)\"").findAll(bookmarks).map { it.groupValues[1] to it.groupValues[2] }
        assertEquals(listOf("1003" to "saved", "1001" to "hidden"), states.toList())

        // The saved ads (the favourites tab's first page) and the hidden ads (the profile's row).
        assertEquals(listOf("Attico con terrazzo in Città Studi"), titles(1))
        assertEquals(listOf("Trilocale luminoso a Brera"), titles(2))
        // The user logs out and the ads are dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("AdDetail", "user_id = ?", arrayOf<Any?>(user.id))
    }

    @Test
    fun aSignedOutUsersHeartOrHideOnAResultsRowOpensTheLoginAndTakesEffectOnceLoggedIn() {
        // An account the server holds, as an earlier registration made it; the device is signed out.
        logOut(register())
        val results = openResultsFromThePlaceSearch()
        val store = ListingsServer.running!!.store
        for ((button, kept) in listOf(R.id.add_to_saved_ads_action_btn to { synchronized(store) { store.savedAds[store.currentUserId] } },
                R.id.call_advertiser_action_btn to { synchronized(store) { store.blacklistedAds[store.currentUserId] } })) {
            waitFor(results) { results.findViewById<RecyclerView>(R.id.ads_view)?.getChildAt(0)?.findViewById<View>(button)?.takeIf { it.isShown } }.performClick()
            val asked = waitFor(results) { startedForResult(results, LoginActivity::class.java.name) }
            assertEquals(LoginActivity::class.java.name, asked.intent.component?.className)
            val login = Robolectric.buildActivity(LoginActivity::class.java, asked.intent).setup().get()
            waitFor(login) { login.findViewById<View>(R.id.menu_action_email_login) }.performClick()
            val form = waitFor(login) { login.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment? }
            form.binding().emailInput.setText("ada@example.com")
            form.binding().passwordInput.setText("s3cret!Pass")
            form.binding().loginButton.performClick()
            waitFor(login) { login.takeIf { it.isFinishing } }
            shadowOf(results).receiveResult(asked.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
            // Once logged in, the ad of the row is saved, then hidden, for the user; the results end the replayed tap (they drop
            // the action kept for the login) before the user logs out again, or its end would drop the next tap's action.
            val page = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
            waitFor(results) { kept()?.takeIf { "1008" in it && page.viewModel.pendingMapAction == null } }
            logOut(Dependencies.credentialsStore(context).findCurrentUser() as User)
        }
    }

    @Test
    fun aResultsRowsHeartShowsTheAdSavedAlsoInTheNextSearchAndASecondTapRemovesItOnTheServerAndTheDevice() {
        val user = register()
        val saved = { ListingsServer.running!!.store.let { synchronized(it) { it.savedAds[it.currentUserId].orEmpty().toList() } } }
        val heart = { results: MainActivity -> results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0).findViewById<View>(R.id.add_to_saved_ads_action_btn) as Checkable }
        val first = openResultsFromThePlaceSearch()
        (heart(first) as View).performClick()
        waitFor(first) { heart(first).takeIf { it.isChecked && saved() == listOf("1008") } }
        // The search run again shows the row saved; its heart tapped again removes the ad on the server and the device.
        val next = openResultsFromThePlaceSearch(prompted = false)
        assertTrue(waitFor(next) { heart(next).isChecked.takeIf { it } })
        (heart(next) as View).performClick()
        waitFor(next) { heart(next).takeIf { !it.isChecked && saved().isEmpty() } }
        assertEquals(listOf("1008" to 1), statuses(user))
        logOut(user)
    }

    @Test
    fun anAdHiddenFromTheResultsStaysOutOfTheNextSearchAndTheProfilesHiddenAdsListCountsIt() {
        val user = register()
        val results = openResultsFromThePlaceSearch()
        results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0).findViewById<View>(R.id.call_advertiser_action_btn)!!.performClick()
        waitFor(results) { ListingsServer.running!!.store.let { synchronized(it) { it.blacklistedAds[it.currentUserId]?.takeIf { ads -> "1008" in ads } } } }
        // The next search lists Rome's other listing on sale only (the stand-in leaves out the user's hidden ads).
        val next = openResultsFromThePlaceSearch("€ 1.650.000", prompted = false)
        assertEquals(1, next.findViewById<RecyclerView>(R.id.ads_view)!!.childCount)
        val hidden = Robolectric.buildActivity(AdsListActivity::class.java, profileRow("Hidden ads", AdsListActivity::class.java.name)).setup().get()
        waitFor(hidden) { texts(hidden.window.decorView).takeIf { "1 ad" in it && "€ 1.150.000" in it } }
        // Its row's hide button, shown checked, takes the ad out of the hidden ads on the server and the device, and the row
        // leaves; the action of the message that tells so (its undo) puts it back on both.
        val blacklisted = { ListingsServer.running!!.store.let { synchronized(it) { it.blacklistedAds[it.currentUserId].orEmpty().toList() } } }
        val rows = hidden.findViewById<RecyclerView>(R.id.ads_view)!!
        rows.getChildAt(0).findViewById<View>(R.id.call_advertiser_action_btn)!!.takeIf { it.isShown && (it as Checkable).isChecked }!!.performClick()
        waitFor(hidden) { rows.takeIf { it.childCount == 0 && blacklisted().isEmpty() && statuses(user) == listOf("1008" to 1) } }
        waitFor(hidden) { hidden.findViewById<View>(com.google.android.material.R.id.snackbar_action)?.takeIf { it.isShown } }.performClick()
        waitFor(hidden) { rows.takeIf { it.childCount == 1 && blacklisted() == listOf("1008") && statuses(user) == listOf("1008" to 8) } }
        logOut(user)
    }

    @Test
    fun aSavedAdsRowsHeartTakesTheAdOutOfTheSavedAdsOnTheServerAndTheDevice() {
        val user = register()
        val saved = { ListingsServer.running!!.store.let { synchronized(it) { it.savedAds[it.currentUserId].orEmpty().toList() } } }
        val results = openResultsFromThePlaceSearch()
        results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0).findViewById<View>(R.id.add_to_saved_ads_action_btn)!!.performClick()
        waitFor(results) { saved().takeIf { it == listOf("1008") } }
        // The profile's "Saved ads" row shows them on its main screen: the row's heart, shown checked, takes the ad out of the
        // saved ads on the server and the device, and the row leaves.
        val profile = profile("Saved ads")
        val rows = waitFor(profile) { profile.findViewById<RecyclerView>(R.id.ads_view)?.takeIf { it.isShown && it.childCount == 1 } }
        rows.getChildAt(0).findViewById<View>(R.id.add_to_saved_ads_action_btn)!!.takeIf { it.isShown && (it as Checkable).isChecked }!!.performClick()
        waitFor(profile) { rows.takeIf { it.childCount == 0 && saved().isEmpty() && statuses(user) == listOf("1008" to 1) } }
        logOut(user)
    }

    @Test
    fun theSavedAdsListTurnedWithThePhoneKeepsItsFirstRowBelowItsTitle() {
        val user = register()
        val results = openResultsFromThePlaceSearch()
        results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0).findViewById<View>(R.id.add_to_saved_ads_action_btn)!!.performClick()
        waitFor(results) { ListingsServer.running!!.store.let { synchronized(it) { it.savedAds[it.currentUserId]?.takeIf { ads -> "1008" in ads } } } }
        // The favourites tab lists the ad under its title, "1 saved ad"; turned, the screen is built again from its state.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor(screen.get()) { screen.get().findViewById<View>(R.id.bottombar_favouritesfragment)?.takeIf { it.isShown } }.performClick()
        for (turned in listOf(false, true)) {
            if (turned) screen.recreate()
            val main = screen.get()
            val list = waitFor(main) { main.findViewById<AdListView>(R.id.calbe_fen_ads_list)?.takeIf { it.getAdsView().childCount == 1 } }
            assertEquals("1 saved ad", list.getAdsListName().text.toString())
            assertTrue(list.getAdsView().getChildAt(0).top >= list.getCollectionTitleLayout().bottom)
        }
        logOut(user)
    }

    @Test
    fun aListingOpenedFromTheResultsShowsOnTheProfilesRecentlyViewedList() {
        val user = register()
        openListingFromTheResults(openResultsFromThePlaceSearch())
        val recent = Robolectric.buildActivity(TabsActivity::class.java, profileRow("Recently viewed", TabsActivity::class.java.name)).setup().get()
        waitFor(recent) { texts(recent.window.decorView).takeIf { "€ 1.150.000" in it } }
        assertEquals(listOf("1008" to 2), statuses(user))
        logOut(user)
    }

    private fun register(): User {
        val registration = LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
        assertTrue(runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false))) } is Success)
        return Dependencies.credentialsStore(context).findCurrentUser() as User
    }

    /** The user logs out and their ads are dropped: the app's singletons (its database too) outlive the test's application. */
    private fun logOut(user: User) {
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("AdDetail", "user_id = ?", arrayOf<Any?>(user.id))
    }

    /** The ads the device keeps for [user], each with its status. */
    private fun statuses(user: User): List<Pair<String, Int>> = MiveniaDb.getInstance(context).openHelper.readableDatabase
        .query("SELECT remote_id, status FROM AdDetail WHERE user_id = ?", arrayOf<Any?>(user.id)).use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0) to cursor.getInt(1)) } }

    /** The intent of [screen] that the profile's row labelled [label] starts. */
    private fun profileRow(label: String, screen: String): Intent = profile(label).let { profile -> waitFor(profile) { started(profile, screen) } }

    /** The profile's screen once its row labelled [label] is tapped: the home page's profile button, then the row. */
    private fun profile(label: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(R.id.profile_button)!!.performClick()
        val profile = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor(profile) { profile.findViewById<RecyclerView>(R.id.advertisement_recycler)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { label in texts(it) } } }.performClick()
        return profile
    }

    /** The titles of the rows of the ads list of [collectionType], as the app opens it. */
    private fun titles(collectionType: Int): List<String?> {
        val intent = Intent(context, AdsListActivity::class.java).putExtra("extra_collection_type", collectionType)
        val activity = Robolectric.buildActivity(AdsListActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AdsListContainerFragment>().single()
        val list = page.childFragmentManager.findFragmentByTag("AdsListFragment") as AdsListFragment
        return waitFor { list.adAdapter.currentList.takeIf { it.isNotEmpty() } }.map { (it as AdUiModel).ad?.title }
    }

    /** Idles the main looper until [read] gives a value (the app saves and reads off the main thread). */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(300) {
            repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            read()?.let { return it }
            Thread.sleep(100)
        }
        return read()!!
    }
}
