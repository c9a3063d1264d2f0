package app.helpers

import androidx.recyclerview.widget.RecyclerView

/**
 * Ends the item animations still running as soon as the user starts moving the list, so that
 * items do not keep animating while they slide by; idle and settling states leave them alone.
 */
class ItemAnimatorReset : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.itemAnimator?.endAnimations()
        }
    }
}
