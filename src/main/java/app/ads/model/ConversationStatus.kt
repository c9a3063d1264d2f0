package app.ads.model

/**
 * The status of a messaging thread: open ([ActiveStatus]) or blocked by the user, by the service
 * or down to phone contact only.
 */
typealias ConversationStatus = ParcelableModel
