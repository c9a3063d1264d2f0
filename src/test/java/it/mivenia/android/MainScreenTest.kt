package it.mivenia.android

import android.os.Looper
import android.view.View
import app.home.HomeFragment
import app.fragment.MessagesFragment
import app.tabs.TabsFragment
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class MainScreenTest {

    @Test
    fun theMainScreenShowsItsTabsEachOpeningItsPageAndTheSearchBoxOpensThePlaceSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navigation = activity.binding.bottomNavigation
        assertEquals(
            listOf("Search", "Saved ads", "Messages", "Searches"),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() }
        )

        activity.shownPage<HomeFragment>().requireView().findViewById<View>(R.id.search_container)!!.performClick()
        assertEquals(SelectLocalityActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        navigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        activity.shownPage<TabsFragment>()
        navigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
        idle()
        activity.shownPage<HomeFragment>()
        navigation.findViewById<View>(R.id.bottombar_messagesfragment)!!.performClick()
        idle()
        activity.shownPage<MessagesFragment>()
        assertEquals(R.id.bottombar_messagesfragment, navigation.selectedItemId)
        assertFalse(activity.isFinishing)
    }

    /** The one page of the main screen that is shown, which must be a [T]. */
    private inline fun <reified T> MainActivity.shownPage(): T =
        supportFragmentManager.fragments.single { it.isVisible } as T

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
