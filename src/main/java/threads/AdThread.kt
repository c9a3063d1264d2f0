package threads

/** The message thread about an ad, known by its [threadId] (null while none exists). */
data class AdThread(
    val adId: Long,
    val threadId: String?,
)
