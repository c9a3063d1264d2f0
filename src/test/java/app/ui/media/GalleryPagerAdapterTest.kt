/*
 * Drives a ViewPager2, backed by GalleryPagerAdapter over six page fragments, from page 0 to the
 * last page and back. It checks that the fragment found for item 0 holds item 0's argument and a
 * view model that was not cleared. The host fragment owns the page list and builds the pager in
 * onCreateView. The test adds the host, creates page 0's model, then moves one page at a time
 * without smooth scrolling, idling after each step.
 */
package app.ui.media

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import it.mivenia.android.LaunchActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The pager's rule for ready-made page fragments when a page comes back after its fragment was removed. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class GalleryPagerAdapterTest {

    /**
     * The cleared flag records whether onCleared ran, which happens when the owning fragment's
     * view-model store is cleared.
     */
    class PageModel : ViewModel() {
        var cleared = false
        override fun onCleared() { cleared = true }
    }

    class PageFragment : Fragment() {
        /**
         * Created on first access and scoped to this fragment.
         */
        val model by viewModels<PageModel>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(requireContext())
    }

    class HostFragment : Fragment() {
        /**
         * Six fragments whose "page" argument holds their index, 0 to 5. The list is handed to the
         * adapter as is.
         */
        val pages = ArrayList<Fragment>(List(6) { PageFragment().apply { arguments = bundleOf("page" to it) } })
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            ViewPager2(requireContext()).apply { adapter = GalleryPagerAdapter(this@HostFragment, pages) }
    }

    @Test
    fun aPageScrolledBackToShowsAFragmentOfItsItemWithALiveModel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        (host.pages[0] as PageFragment).model
        // Visits 1 to 5, then 4 down to 0: ten moves that take page 0 far from view and back.
        for (page in (1..5) + (4 downTo 0)) {
            (host.view as ViewPager2).setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The cast fails the test if the fragment under this tag is not a PageFragment.
        val shown = host.childFragmentManager.findFragmentByTag("f0") as PageFragment
        assertEquals(0, shown.requireArguments().getInt("page"))
        assertFalse(shown.model.cleared)
    }
}
