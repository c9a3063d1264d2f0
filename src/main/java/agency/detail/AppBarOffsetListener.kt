/*
 * Turns gallery swiping in the ads list on when the app bar is fully collapsed and off when it
 * leaves that state. It keeps the collapsed flag and the scroll range cached from the first
 * callback.
 */
package agency.detail

import appbar.OffsetChangedListener
import com.google.android.material.appbar.AppBarLayout

internal class AppBarOffsetListener(private val fragment: AgencyDetailFragment) : OffsetChangedListener {

	private var collapsed = false
	private var totalScrollRange = -1

	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
		if (this.totalScrollRange == -1) {
			this.totalScrollRange = appBarLayout.totalScrollRange
		}
		// verticalOffset is negative while collapsing, so with a range of 300 an offset of -300
		// sums to zero.
		if (this.totalScrollRange + verticalOffset == 0) {
			collapsed = true
			fragment.adAdapter.galleryUserInputEnabled = true
			fragment.binding.adsList.setGalleriesUserInputEnabled(true)
		} else if (collapsed) {
			collapsed = false
			fragment.adAdapter.galleryUserInputEnabled = false
			fragment.binding.adsList.setGalleriesUserInputEnabled(false)
		}
	}
}
