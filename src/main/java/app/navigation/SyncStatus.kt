package app.navigation

/**
 * Status of the synchronisation shown on the main screen.
 */
enum class SyncStatus {
    SYNCED
}
