/*
 * Builds the onboarding views in code, using the inflater only for its context. A ViewPager2 fills
 * a FrameLayout in both directions, and the binding returns the layout as its root.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Views of the onboarding screen: a full-screen pager that shows one onboarding step a page.
 */
class ActivityOnBoardingBinding(
    private val rootView: FrameLayout,
    @JvmField val viewPager: ViewPager2,
) : ArgumentBundle {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityOnBoardingBinding {
            val context = inflater.context
            val viewPager = ViewPager2(context)
            // Android saves view state only for views that have an id, so this id lets the pager
            // keep its current page across recreation.
            viewPager.id = View.generateViewId()
            val rootView = FrameLayout(context)
            rootView.addView(
                viewPager,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            return ActivityOnBoardingBinding(rootView, viewPager)
        }
    }
}
