package app.photos

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** View binding of a photo page row: the pager that shows the photos. */
class PhotoPageBinding(private val rootView: View, @JvmField val pager: ViewPager2) : ViewBinding {
    override fun getRoot(): View = rootView
}
