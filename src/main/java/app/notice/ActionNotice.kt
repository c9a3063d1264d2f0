package app.notice

/**
 * A notice with one action button (like a snackbar); its listeners learn why it went away:
 * [DISMISS_ACTION] after the action was tapped, [DISMISS_TIMEOUT] or [DISMISS_SWIPE] otherwise.
 */
class ActionNotice(val message: CharSequence, val actionLabel: CharSequence?) {

    private val dismissListeners = ArrayList<(Int) -> Unit>()

    /** Whether the notice has been dismissed; a notice is dismissed only once. */
    var dismissed: Boolean = false
        private set

    fun addDismissListener(listener: (Int) -> Unit) {
        dismissListeners.add(listener)
    }

    fun removeDismissListener(listener: (Int) -> Unit) {
        dismissListeners.remove(listener)
    }

    /** Marks the notice dismissed for [reason] and tells each listener; later calls do nothing. */
    fun dispatchDismiss(reason: Int) {
        if (dismissed) return
        dismissed = true
        for (listener in dismissListeners.toList()) listener(reason)
    }

    companion object {
        const val DISMISS_SWIPE = 0
        const val DISMISS_ACTION = 1
        const val DISMISS_TIMEOUT = 2
    }
}
