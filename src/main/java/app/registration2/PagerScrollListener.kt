/*
 * Keeps a horizontal strip in step with a ViewPager2 as it scrolls, and sets the toolbar's
 * navigation icon to a back arrow on the first page and a close icon on any other.
 */
package app.registration2

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.core.R
import it.mivenia.android.widget.NonSwipeableHorizontalScrollView
import pager.PageChangeCallback

class PagerScrollListener(
    private val viewPager: ViewPager2,
    private val toolbar: MaterialToolbar,
    private val scrollView: NonSwipeableHorizontalScrollView,
) : PageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val icon =
            if (position == 0) R.drawable.ic_arrow_unselect_back_arrow_48_dp
            else R.drawable.ic_arrow_close
        toolbar.setNavigationIcon(icon)

        val scrollViewProportion = viewPager.width * position + positionOffsetPixels
        val filterWidth = scrollView.width
        val viewPagerWidth = viewPager.width

        val adapter = viewPager.adapter!!
        val itemCount = adapter.itemCount - 1

        // The pager's scroll range is one page shorter than the page count. For example, with 4
        // pages each 1000 px wide, position 1 and a 500 px offset give 1500 of 3000 px, so a 600
        // px strip scrolls to 300.
        val fullContentWidth = itemCount * viewPagerWidth
        val viewPagerRatio = filterWidth / fullContentWidth.toFloat()
        val scrollLeft = viewPagerRatio * scrollViewProportion
        scrollView.scrollTo(scrollLeft.toInt(), 0)
    }

    override fun onPageSelected(position: Int) { }
}
