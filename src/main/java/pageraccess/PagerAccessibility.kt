package pageraccess

import android.view.View

/** The accessibility actions of a pager: page back and forward on [viewPager]. */
class PagerAccessibility(@JvmField val viewPager: View)
