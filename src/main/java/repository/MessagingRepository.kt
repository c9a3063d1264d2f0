package repository

/**
 * The user's message threads; same as [messaging.MessagingRepository].
 */
typealias MessagingRepository = messaging.MessagingRepository
