/*
 * Drives MainActivity under the DeviceStart runner on a 360×640 dp xxhdpi screen to test the
 * Favourites page, a TabsFragment with saved-ads and searches tabs. The first two tests check the
 * page's layout, that it remembers the chosen tab, and that a requested tab is shown once per
 * request. The third runs end to end: it registers an account on the configured server, logs in
 * through the UI, saves three searches, and opens the page from the profile rows. Robolectric does
 * not launch activities on its own, so each activity is built from the intent its predecessor
 * started, and the main looper is advanced by idle() or waitFor. Each test destroys its activities
 * at the end because the app's singletons, its database included, outlive the test's application.
 */
package app.tabs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.advertiser.ContactAdvertiserJobsTest.Companion.texts
import app.advertiser.ContactAdvertiserJobsTest.Companion.waitFor
import android.widget.TextView
import androidx.core.view.children
import ads.list.AdsListContainerFragment
import ads.list.AdsListFragment
import app.analytics2.EntryPoint
import app.filter.SearchesListFragment
import app.home.HomeFragment
import app.di.getInstance
import app.inject.Dependencies
import app.login.entry.EmailLoginFragment
import app.savesearch.SaveSearchBottomSheet
import androidx.preference.PreferenceManager
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.model.entity.User
import it.mivenia.android.profile.login.LoginActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import search.results.SearchResultsFragment

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FavouritesTabTest {

    @Test
    fun theFavouritesTabShowsTheSavedAdsAndSavedSearchesTabsWithTheSavedAdsListOpen() {
        // setup() moves the activity through create, start and resume and makes it visible.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()

        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()

        // single throws unless exactly one fragment is visible, so this also checks that the tap
        // replaced the screen.
        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        assertEquals(2, tabs.binding.tabLayoutNav.tabCount)
        // For each of the two tabs, takes its only TextView and reads the text only if the label
        // is shown; a hidden label gives null and fails the comparison.
        assertEquals(listOf("Saved ads", "Searches"), (0..1).map { tabs.binding.tabLayoutNav.getTabAt(it)!!.view.children.filterIsInstance<TextView>().single().takeIf { label -> label.isShown }?.text?.toString() })
        // The pager starts at or below the bottom of the tab bar, so the two do not overlap.
        assertTrue(tabs.binding.pager.top >= tabs.binding.tabLayoutNav.bottom)
        val page = tabs.childFragmentManager.fragments.filterIsInstance<AdsListContainerFragment>().single()
        // The saved-ads page is created with collection type 1.
        assertEquals(1, page.requireArguments().getInt(AdsListContainerFragment.ARGS_COLLECTION_TYPE))
        assertTrue(page.childFragmentManager.findFragmentByTag("AdsListFragment") is AdsListFragment)

        // The profile's "Saved searches" row (SectionActions) opens the page on its searches tab, which it shows again
        // when the user comes back to it from home.
        activity.sendTabEvent(1, null, EntryPoint.Menu)
        idle()
        // sendTabEvent(1, …) moves the pager to the searches tab.
        assertEquals(1, tabs.binding.pager.currentItem)
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
        idle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        // After home and back, the pager is still on the searches tab; the tab is not reset to 0.
        assertEquals(1, tabs.binding.pager.currentItem)
        assertTrue(tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().single().view?.isShown == true)
        // The screen closes, so its lists stop following the app's database, which outlives this test's application.
        main.pause().stop().destroy()
    }

    @Test
    fun aListingTabAskedForIsShownOnceEachTimeItIsAskedForAndNotAgainWhenTheScreenComesBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        // The searches tab is asked for; the user then taps Saved ads and the app goes to the background and back.
        tabs.viewModel.navigateToListing(1, EntryPoint.Menu, isMyAds = false, viaEvent = false)
        idle()
        assertEquals(1, tabs.binding.pager.currentItem)
        tapByFinger(activity, tabs.binding.tabLayoutNav.getTabAt(0)!!.view)
        // The activity goes to the background and comes back; the request must not be replayed on
        // resume.
        main.pause().stop().start().resume()
        idle()
        // Still on tab 0, so the earlier request was used up after showing its tab once.
        assertEquals(0, tabs.binding.pager.currentItem)
        // Asked for again, it shows again.
        tabs.viewModel.navigateToListing(1, EntryPoint.Menu, isMyAds = false, viaEvent = false)
        idle()
        // A new request shows the tab again.
        assertEquals(1, tabs.binding.pager.currentItem)
        main.pause().stop().destroy()
    }

    @Test
    fun theProfilesSavedAdsAndSavedSearchesRowsEachOpenTheFavouritesPageOnTheirTabWhichListsTheSavedSearchesInOneMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so the app's connectivity checks see
        // it as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // An account the server holds; the user logs in with it from the header, then saves three searches from their results.
        (URL(PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null) + "auth/v1/register").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"email":"dora@example.com","firstName":"Dora","lastName":"Bianchi","password":"s3cret!Pass"}""".toByteArray())
            // Reading responseCode sends the request and waits for the reply.
            assertEquals(200, responseCode)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // waitFor polls until its block returns non-null and hands back that value; here it
        // returns the shown login button.
        waitFor(main) { main.findViewById<View>(R.id.login_button)?.takeIf { it.isShown } }.performClick()
        // The LoginActivity is built from the intent that main started for it, as returned by
        // started().
        val login = Robolectric.buildActivity(LoginActivity::class.java, started(main, LoginActivity::class.java.name)).setup().get()
        waitFor(login) { login.findViewById<View>(R.id.menu_action_email_login)?.takeIf { it.isShown } }.performClick()
        val form = waitFor(login) { login.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment? }
        form.binding().emailInput.setText("dora@example.com")
        form.binding().passwordInput.setText("s3cret!Pass")
        form.binding().loginButton.performClick()
        // The login screen finishes only after the login succeeds.
        waitFor(login) { login.takeIf { it.isFinishing } }
        // Each pass returns its results controller so the final lines can destroy it.
        val screens = listOf("Mil" to "Case a Milano", "Rom" to "Case a Roma", "Bol" to "Case a Bologna").map { (typed, name) ->
            Thread.sleep(1_000) // The user takes a while over each search (a search is dated to the second).
            waitFor(main) { main.findViewById<View>(R.id.search_container)?.takeIf { it.isShown } }.performClick()
            val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, started(main, SelectLocalityActivity::class.java.name)).setup().get()
            waitFor(places) { places.findViewById<View>(R.id.search_input) }.performClick()
            val search = waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
            search.findViewById<TextView>(R.id.searchInputView)!!.text = typed
            // Waits until the typed text yields exactly one suggestion, then picks it.
            waitFor(places) { search.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
            waitFor(places) { places.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()
            val filters = Robolectric.buildActivity(FiltersActivity::class.java, started(places, FiltersActivity::class.java.name)).setup().get()
            tapByFinger(filters, waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) })
            // The results screen is a new MainActivity, built from the intent that the filters
            // screen started.
            val results = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup()
            // Waits until the results fragment exists and its save button is shown.
            val resultsPage = waitFor(results.get()) { results.get().supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().singleOrNull()?.takeIf { it.getBinding().saveSearchButton.isShown } }
            // The tip shown over "Save search" is closed first, as a user closes it.
            results.get().findViewById<View>(R.id.tooltipClose)?.takeIf { it.isShown }?.let { tapByFinger(results.get(), it) }
            tapByFinger(results.get(), resultsPage.getBinding().saveSearchButton)
            val sheet = waitFor(results.get()) { results.get().supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
            sheet.requireBinding().searchNameInput.setText(name)
            waitFor(results.get()) { sheet.requireBinding().saveButton.takeIf { it.isShown } }.performClick()
            // The sheet is gone once the save is done, so the next pass starts on a settled
            // screen.
            waitFor(results.get()) { results.get().supportFragmentManager.fragments.none { it is SaveSearchBottomSheet }.takeIf { it } }
            results
        }
        // The rows listed on the Searches page, once the three searches show and its loader is gone.
        fun listed(tabs: TabsFragment) = waitFor(main) { tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().singleOrNull { it.view?.isShown == true }
            ?.takeIf { it.requireView().findViewWithTag<View>("progress_view")?.isShown != true }
            ?.binding?.recyclerView?.let { rows -> (0 until rows.childCount).flatMap { texts(rows.getChildAt(it)) } }?.takeIf { "Case a Milano" in it && "Case a Roma" in it && "Case a Bologna" in it } }
        // The header's profile button opens the profile on this main screen (it is on top), then its rows are tapped in turn;
        // the user stays a while on the saved ads, where the pager lets the searches page go (keeping its state).
        for ((label, tab) in listOf("Saved searches" to 1, "Saved ads" to 0, "Saved searches" to 1)) {
            main.binding.bottomNavigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
            waitFor(main) { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().singleOrNull()?.view?.findViewById<View>(R.id.profile_button)?.takeIf { it.isShown } }.performClick()
            // Hands the intent started by the profile button to this same MainActivity, as when
            // the activity is already on top.
            controller.newIntent(started(main, MainActivity::class.java.name))
            // Taps the profile row whose texts include the label.
            waitFor(main) { main.findViewById<RecyclerView>(R.id.advertisement_recycler)?.takeIf { it.isShown }?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { label in texts(it) } } }.performClick()
            val tabs = waitFor(main) { main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().singleOrNull()?.takeIf { it.isVisible } }
            idle()
            // Compares the pager page and the selected tab as one pair, with the label as the
            // message on failure.
            assertEquals(label, tab to tab, tabs.binding.pager.currentItem to tabs.binding.tabLayoutNav.selectedTabPosition)
            // On saved ads, 15 seconds of looper time pass so the pager can release the searches
            // page.
            if (tab == 1) listed(tabs) else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        }
        // Home, then Favourites again: the searches page still lists them, the last saved first.
        main.binding.bottomNavigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
        idle()
        main.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        val rows = listed(waitFor(main) { main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().singleOrNull()?.takeIf { it.isVisible } })
        // Keeps only the search names; Bologna was saved last and is listed first.
        assertEquals(listOf("Case a Bologna", "Case a Roma", "Case a Milano"), rows.filter { it.startsWith("Case a ") })
        // The user logs out and the searches are dropped: the app's singletons (its database too) outlive this test's application.
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        // Swapping the current user for the anonymous one logs the user out.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        // Deletes the user's rows from the Search table, because the database outlives this test
        // and would otherwise carry them into later tests.
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("Search", "user_id = ?", arrayOf<Any?>(user.id))
        // Destroys each results screen first and the main screen last.
        screens.forEach { it.pause().stop().destroy() }
        controller.pause().stop().destroy()
    }

    private fun idle() {
        // Runs five steps of 100 ms on the main looper, 500 ms in all, so tasks posted during one
        // step run in the next.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
