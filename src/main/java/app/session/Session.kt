package app.session

import java.util.UUID

/** One usage session: a random id and the time it started. */
class Session {
    @JvmField
    val id: String = UUID.randomUUID().toString()

    @JvmField
    val startedAt: Long = System.currentTimeMillis()
}
