package app.lifecycle

import androidx.fragment.app.Fragment

/**
 * Closes the screen hosting [fragment] without setting a result; [kind] names the command that
 * asked for it.
 */
class SellPropertyHandlerRunnable(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.activity?.finish()
    }
}
