/*
 * Drives the main screen through its bottom navigation and home page in a single test. It checks
 * the four tab titles and that the search box, the map search mode and the publish button each
 * start their activity. It also checks that the recently viewed ads open the tabs screen with its
 * title, and that each tab click shows its page. Started activities are read one per action from
 * the shadow activity. Background work is waited for by sleeping and idling the main looper in
 * bounded loops.
 */
package it.mivenia.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EntryPoint
import app.home.HomeFragment
import app.fragment.MessagesFragment
import app.tabs.TabsFragment
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class MainScreenTest {

    @Test
    fun theMainScreenShowsItsTabsEachOpeningItsPageTheSearchBoxAndTheHomeSections() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navigation = activity.binding.bottomNavigation
        assertEquals(
            listOf("Search", "Saved ads", "Messages", "Searches"),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() }
        )

        // shownPage fails unless exactly one fragment is visible and it is a HomeFragment.
        val home = activity.shownPage<HomeFragment>().requireView()
        // The home sections arrive from a read in the background; one that arrives above the first shown is scrolled up to.
        repeat(300) { if (home.findViewById<View>(R.id.shortcut_adapter_label) == null) { Thread.sleep(100); home.findViewById<RecyclerView>(R.id.recycler)!!.scrollToPosition(0); idle() } }
        home.findViewById<View>(R.id.search_container)!!.performClick()
        // nextStartedActivity removes the intent it returns, so each later check sees only what
        // its own action started.
        assertEquals(SelectLocalityActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // The home sections: the valuation shortcut, the search modes (the map one opens the map) and the publish button.
        assertEquals("Value your home", home.findViewById<TextView>(R.id.shortcut_adapter_label)!!.text.toString())
        val searchModes = home.findViewById<ViewGroup>(R.id.list_2)!!
        // Child 1 of list_2 must be the map mode, whose click below must start the map screen.
        assertEquals("Search on the map", searchModes.getChildAt(1).findViewById<TextView>(R.id.search_mode_title)!!.text.toString())
        searchModes.getChildAt(1).performClick()
        idle()
        assertEquals(SearchLocationOnMapActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        home.findViewById<View>(R.id.btn_publish)!!.performClick()
        idle()
        assertEquals(WebViewSlidingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // The recently seen ads open in the tabs screen, which shows its tabs page.
        activity.openTabsActivity(0, EntryPoint.Menu)
        // The tabs screen is built from the very intent openTabsActivity started, so it receives
        // that intent's extras.
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Polls as above, for up to about 30 seconds, until the action bar title is set.
        repeat(300) { if (tabs.supportActionBar?.title != "Recently viewed") { Thread.sleep(100); idle() } }
        assertEquals("Recently viewed", tabs.supportActionBar?.title)
        assertTrue(tabs.supportFragmentManager.findFragmentByTag("TabsFragment")!!.isVisible)

        // Each click on a navigation item view switches the page, and each switch is checked by
        // the type of the only visible fragment.
        navigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        activity.shownPage<TabsFragment>()
        navigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
        idle()
        activity.shownPage<HomeFragment>()
        navigation.findViewById<View>(R.id.bottombar_messagesfragment)!!.performClick()
        idle()
        activity.shownPage<MessagesFragment>()
        // The selected item follows the last click, and no switch finished the activity.
        assertEquals(R.id.bottombar_messagesfragment, navigation.selectedItemId)
        assertFalse(activity.isFinishing)
    }

    /** The one page of the main screen that is shown, which must be a [T]. */
    private inline fun <reified T> MainActivity.shownPage(): T =
        supportFragmentManager.fragments.single { it.isVisible } as T

    /**
     * Five steps of 100 ms move the main looper's clock on by half a second, running the tasks
     * that fall due in each step, delayed ones included.
     */
    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
