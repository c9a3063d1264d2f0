package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuHostHelper

/**
 * The listeners that AppCompat's menu views keep for their own package, read for the app's menu
 * callbacks (see io.sentry.clientreport.a_2): what an action menu view tells of its menu, and what
 * a toolbar asks when one of its items is selected.
 */
object MenuViewAccess {

    /** The callback told when the menu of [view] changes its display mode, or null. */
    @JvmStatic
    fun menuBuilderCallback(view: ActionMenuView): MenuBuilder.Callback? = view.mMenuBuilderCallback

    /** The listener told when an item of [view] is clicked, or null. */
    @JvmStatic
    fun menuItemClickListener(view: ActionMenuView): ActionMenuView.OnMenuItemClickListener? =
        view.mOnMenuItemClickListener

    /** The helper holding the menu providers added to [toolbar]. */
    @JvmStatic
    fun menuHostHelper(toolbar: Toolbar): MenuHostHelper = toolbar.mMenuHostHelper

    /** The listener set with [Toolbar.setOnMenuItemClickListener], or null. */
    @JvmStatic
    fun menuItemClickListener(toolbar: Toolbar): Toolbar.OnMenuItemClickListener? =
        toolbar.mOnMenuItemClickListener
}
