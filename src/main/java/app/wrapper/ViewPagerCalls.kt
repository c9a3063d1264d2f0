package app.wrapper

import androidx.viewpager2.widget.ViewPager2

/** Whether the user may swipe between the pages of this pager. */
internal val ViewPager2.r: Boolean
    get() = isUserInputEnabled

/** Shows page [item], scrolling there smoothly when [smoothScroll]. */
internal fun ViewPager2.d(item: Int, smoothScroll: Boolean) {
    setCurrentItem(item, smoothScroll)
}
