package tasks

import chat.ChatMessagingClient

/** Runnable that runs one of the app's small deferred jobs on [target], selected by [kind]. */
class TaskDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Pushes the chosen language to the chat SDK once it is ready.
            19 -> (target as ChatMessagingClient).setLanguage(argument as String)
            else -> throw IllegalStateException("Unknown task kind $kind")
        }
    }
}
