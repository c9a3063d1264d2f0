/*
 * Maps a ViewParent to its own parent, which is null at the top of the hierarchy.
 */
package app.ui.views

import android.view.ViewParent

object ViewParentGetParent : Function1<ViewParent, ViewParent?> {
    override fun invoke(viewParent: ViewParent) = viewParent.parent
}
