package k

import android.view.Window

/**
 * A toolbar standing in for the action bar (appcompat's ToolbarActionBar): the clicks on its menu
 * items go to the window callback in [b].
 */
class G_2(@JvmField val b: WindowCallbackHolder) {

    /**
     * The action bar's wrapper of the window's callback; [a] is the window's callback proper, to
     * which the wrapper hands every call.
     */
    class WindowCallbackHolder(@JvmField val a: Window.Callback) : Window.Callback by a
}
