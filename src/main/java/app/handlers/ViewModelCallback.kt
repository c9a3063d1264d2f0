package app.handlers

import app.messaging.thread.MessagingThreadDetailViewModel

/**
 * A callback bound to a view model; [kind] picks the view model call it makes with the value it
 * is given. Kind 27: unblock the user of a message thread (the value tells whether the top bar
 * menu asked, as true).
 */
class ViewModelCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            27 -> (target as MessagingThreadDetailViewModel).onUnblockUser(value == true)
            else -> throw IllegalStateException("Unknown callback kind $kind")
        }
    }
}
