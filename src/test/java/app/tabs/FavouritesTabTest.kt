package app.tabs

import android.os.Looper
import android.view.View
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

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
