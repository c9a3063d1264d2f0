package Vf

import androidx.fragment.app.Fragment
import app.navigation.NavigationAction

/**
 * A screen that shows a panel over its content; when the panel goes, the screen restyles its
 * system bars and its view model, [o0], picks where to go.
 */
abstract class p_2 : Fragment() {

    /** The screen's view model. */
    abstract fun o0(): Model

    /** The screen's view model: its state [k0]; [a] takes the screen's navigation. */
    interface Model {
        val k0: State

        fun a(action: NavigationAction)
    }

    /** [c]: the screen has nothing left to show; [e]: the key of the page it goes on to. */
    data class State(@JvmField val c: Boolean, @JvmField val e: String?)

    companion object t
}
