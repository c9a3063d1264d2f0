package k

import android.view.Window

/**
 * A toolbar standing in for the action bar (appcompat's ToolbarActionBar): the clicks on its menu
 * items go to the window callback in [b].
 */
class G_2(@JvmField val b: WindowCallbackHolder) {

    /** The toolbar's decor (appcompat's DecorToolbar), set when the toolbar is attached. */
    lateinit var a: ToolbarDecor

    /** The decor of the toolbar: [a] is the toolbar it wraps. */
    class ToolbarDecor(@JvmField val a: OverflowToolbar)

    /** The toolbar, as the menu callback asks it whether its overflow menu is open. */
    class OverflowToolbar(@JvmField val toolbar: androidx.appcompat.widget.Toolbar) {
        /** True while the overflow menu is showing. */
        fun o(): Boolean = toolbar.isOverflowMenuShowing

        /** The toolbar's menu view (appcompat's ActionMenuView), null before it has a menu. */
        val a_7: androidx.appcompat.widget.ActionMenuView?
            get() = (0 until toolbar.childCount).map(toolbar::getChildAt)
                .firstOrNull { it is androidx.appcompat.widget.ActionMenuView } as androidx.appcompat.widget.ActionMenuView?
    }

    /**
     * The action bar's wrapper of the window's callback; [a] is the window's callback proper, to
     * which the wrapper hands every call.
     */
    class WindowCallbackHolder(@JvmField val a: Window.Callback) : Window.Callback by a
}
