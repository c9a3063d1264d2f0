package app.pager

import androidx.viewpager2.widget.ViewPager2

/** The page change callback of the view pager. */
typealias PageChangeCallback = ViewPager2.OnPageChangeCallback
