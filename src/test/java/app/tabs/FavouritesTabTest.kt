package app.tabs

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.advertiser.ContactAdvertiserJobsTest.Companion.texts
import app.advertiser.ContactAdvertiserJobsTest.Companion.waitFor
import app.intents.ActivityIntents
import android.widget.TextView
import androidx.core.view.children
import ads.list.AdsListContainerFragment
import ads.list.AdsListFragment
import app.analytics2.EntryPoint
import app.filter.SearchesListFragment
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class FavouritesTabTest {

    @Test
    fun theFavouritesTabShowsTheSavedAdsAndSavedSearchesTabsWithTheSavedAdsListOpen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()

        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()

        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        assertEquals(2, tabs.binding.tabLayoutNav.tabCount)
        assertEquals(listOf("Saved ads", "Searches"), (0..1).map { tabs.binding.tabLayoutNav.getTabAt(it)!!.view.children.filterIsInstance<TextView>().single().takeIf { label -> label.isShown }?.text?.toString() })
        assertTrue(tabs.binding.pager.top >= tabs.binding.tabLayoutNav.bottom)
        val page = tabs.childFragmentManager.fragments.filterIsInstance<AdsListContainerFragment>().single()
        assertEquals(1, page.requireArguments().getInt(AdsListContainerFragment.ARGS_COLLECTION_TYPE))
        assertTrue(page.childFragmentManager.findFragmentByTag("AdsListFragment") is AdsListFragment)

        // The profile's "Saved searches" row (SectionActions) opens the page on its searches tab, which it shows again
        // when the user comes back to it from home.
        activity.sendTabEvent(1, null, EntryPoint.Menu)
        idle()
        assertEquals(1, tabs.binding.pager.currentItem)
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
        idle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        assertEquals(1, tabs.binding.pager.currentItem)
        assertTrue(tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().single().view?.isShown == true)
        // The screen closes, so its lists stop following the app's database, which outlives this test's application.
        main.pause().stop().destroy()
    }

    @Test
    fun theProfilesSavedAdsAndSavedSearchesRowsEachOpenTheFavouritesPageOnTheirTabInOneMainScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The profile page shown on the main screen (as its profile route shows it), then its rows tapped in turn.
        for ((label, tab) in listOf("Saved searches" to 1, "Saved ads" to 0, "Saved searches" to 1)) {
            ActivityIntents.openProfile(main)
            waitFor(main) { main.findViewById<RecyclerView>(R.id.advertisement_recycler)?.takeIf { it.isShown }?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { label in texts(it) } } }.performClick()
            val tabs = waitFor(main) { main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().singleOrNull()?.takeIf { it.isVisible } }
            idle()
            assertEquals(label, tab to tab, tabs.binding.pager.currentItem to tabs.binding.tabLayoutNav.selectedTabPosition)
        }
    }

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
