package pager

import androidx.viewpager2.widget.ViewPager2

/**
 * Listens to a pager's page changes; subclasses override only the events they need.
 */
abstract class PageChangeCallback : ViewPager2.OnPageChangeCallback()
