package app.main

import app.navigation.SyncStatus

/**
 * Synchronisation state of the main screen.
 */
data class SyncUiState(val status: SyncStatus)
