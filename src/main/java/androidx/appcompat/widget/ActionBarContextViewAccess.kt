package androidx.appcompat.widget

import android.view.View

/**
 * The visibility steps that AppCompat's action bar views run for their own animation (the
 * VisibilityAnimListener of AbsActionBarView, which the library keeps to its package), for the
 * app's animator listener (see app.digest.DigestSink): showing the view as the animation starts
 * without cancelling it, and setting the final visibility once it ended.
 */
object ActionBarContextViewAccess {

    /**
     * Makes [view] visible while its visibility animation starts; the running animation is kept
     * (a plain setVisibility would cancel it).
     */
    @JvmStatic
    fun showWithoutCancel(view: ActionBarContextView) {
        val animation = view.mVisibilityAnim
        view.mVisibilityAnim = null
        view.visibility = View.VISIBLE
        view.mVisibilityAnim = animation
    }

    /** Forgets the visibility animation of [view], which has ended. */
    @JvmStatic
    fun clearVisibilityAnimation(view: ActionBarContextView) {
        view.mVisibilityAnim = null
    }

    /** Sets the visibility [visibility] the animation of [view] ended at. */
    @JvmStatic
    fun setFinalVisibility(view: ActionBarContextView, visibility: Int) {
        val animation = view.mVisibilityAnim
        view.mVisibilityAnim = null
        view.visibility = visibility
        view.mVisibilityAnim = animation
    }
}
