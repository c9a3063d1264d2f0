package app.messaging.thread

/**
 * The header of a messaging thread as its screen passes it around: the ad the thread is about,
 * or [DefaultCallbacks.INSTANCE] when the thread has none.
 */
interface AdInfo : thread.ThreadHeader
