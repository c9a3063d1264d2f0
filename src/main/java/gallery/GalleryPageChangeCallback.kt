package gallery

import ads.list.PageIndicatorView
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import it.mivenia.android.R

/**
 * The page callback of a listing row's image carousel: each page selected is marked on the row's
 * page indicator, so the dots follow the swipes.
 */
class GalleryPageChangeCallback(
    private val listingView: View,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        listingView.findViewById<PageIndicatorView>(R.id.page_indicator_view)?.selectImage(position)
    }
}
