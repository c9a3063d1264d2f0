package chat

/**
 * The chat SDK client of the settings screen: [sdk] runs the tasks given to [ChatSdk.onReady] once
 * the SDK reports ready.
 */
class ChatMessagingClient(
    val sdk: ChatSdk,
) {
    /** Sets the language the chat SDK shows its texts in. */
    fun setLanguage(language: String) {
        sdk.language = language
    }

    /** The chat SDK's readiness: tasks given before it is ready wait for it. */
    class ChatSdk {
        private val pending = ArrayList<Runnable>()
        var isReady: Boolean = false
            private set
        var language: String? = null

        /** Runs [task] now when ready, otherwise once [markReady] is called. */
        fun onReady(task: Runnable) {
            val runNow = synchronized(pending) {
                if (!isReady) pending.add(task)
                isReady
            }
            if (runNow) task.run()
        }

        /** Marks the SDK ready and runs the waiting tasks in order. */
        fun markReady() {
            val tasks = synchronized(pending) {
                isReady = true
                pending.toList().also { pending.clear() }
            }
            tasks.forEach { it.run() }
        }
    }
}
