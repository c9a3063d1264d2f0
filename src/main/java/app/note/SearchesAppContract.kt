package app.note

/**
 * The searches list's activity result contract: the shared [MultiResultContract], whose kind 24
 * starts an activity for its result.
 */
typealias SearchesAppContract = MultiResultContract
