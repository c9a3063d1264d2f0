package shared

/**
 * The default behaviour a helper falls back to: the size of an extended floating action button in
 * one of its states, and the loading of an ad's message thread.
 */
interface SharedDelegate {
    fun getHeight(): Int
    fun getWidth(): Int

    /** Loads the thread about the ad [adId] (a repository outcome), creating it when [create]. */
    suspend fun loadThread(adId: Long, create: Boolean): Any?
}
