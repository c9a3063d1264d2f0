package app.tasks

import io.sentry.Sentry

/**
 * A task bound to [target] and the [scope] it works on, [tag] picking what it does. Tag 29 (the
 * gesture tracker's scope work) ends the tracker's hold on the scope: the transaction the scope
 * carries is cleared once it has finished. Other tags do nothing.
 */
class TaggedTask(val tag: Int, val target: Any?, val scope: Any?) : Runnable {

    override fun run() {
        when (tag) {
            29 -> Sentry.configureScope { current ->
                val transaction = current.transaction
                if (transaction != null && transaction.isFinished) current.clearTransaction()
            }
        }
    }
}
