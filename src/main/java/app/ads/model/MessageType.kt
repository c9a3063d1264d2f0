package app.ads.model

/**
 * Kind of the other participant of a thread: PRIVATE, AGENT or AGENCY. The enum stands as
 * [models.ParcelableKind], whose ordinals the thread's switch table reads.
 */
typealias MessageType = models.ParcelableKind
