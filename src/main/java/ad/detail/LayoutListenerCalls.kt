package ad.detail

import androidx.appcompat.app.ActionBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.f_2
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.ad.detail.toolbar.presentation.AdDetailToolbar
import it.mivenia.android.widget.LockableNestedScrollView
import search.results.SearchResultsFragment
import java.util.WeakHashMap

// The calls the one-shot layout listeners (LayoutListener) make on the views and screens they
// lay out, under the names the listeners use.

/** Shows the action bar's title when [visible], else hides it (the detail's toolbar shows none). */
internal fun ActionBar.q(visible: Boolean) {
    setDisplayShowTitleEnabled(visible)
}

/** Shows [title] as the action bar's title. */
internal fun ActionBar.t(title: CharSequence?) {
    setTitle(title)
}

/**
 * Hides the ad's menu actions (share, favourite, next ad) while the map fills the screen, and the
 * toolbar's own row of the ad's title, which would take the toolbar's width from the map's title.
 */
internal fun AdDetailToolbar.updateActions() {
    hideMenu()
    progressView.visibility = android.view.View.GONE
}

/** Whether the map section is open on the page: shown, as it is for an ad with coordinates. */
internal val AdMapSectionView.isOpen: Boolean
    get() = visibility == android.view.View.VISIBLE

/** Locks ([scrollable] false) or unlocks the page's scrolling. */
internal fun LockableNestedScrollView.setScrollable(scrollable: Boolean) {
    this.scrollable = scrollable
}

/** The listeners set on app bar behaviours through [o], so that they can be read back. */
private val dragListeners = WeakHashMap<AppBarLayout.Behavior, f_2>()

/**
 * The listener the behaviour tells before it lets the app bar be dragged. While one is set the
 * app bar refuses to be dragged, so the page under an open map stays where it is; null lets it be
 * dragged again.
 */
internal var AppBarLayout.Behavior.o: f_2?
    get() = dragListeners[this]
    set(listener) {
        if (listener == null) {
            dragListeners.remove(this)
            setDragCallback(null)
        } else {
            dragListeners[this] = listener
            setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    listener.a(appBarLayout)
                    return false
                }
            })
        }
    }

/** The height the collapsed results sheet shows, as its behaviour has it (0 before it is set up). */
internal fun SearchResultsFragment.getPeekHeight(): Int = bottomSheetBehavior?.peekHeight ?: 0

/** Tells the child screens how much of the screen the results sheet covers, from [view]. */
internal fun SearchResultsFragment.sendBottomSheetOffset(view: android.view.View) =
    publishBottomSheetOffset(view)
