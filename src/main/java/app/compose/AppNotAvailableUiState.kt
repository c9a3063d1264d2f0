package app.compose

/** Why the app cannot be used now (an update is required, the service is down). */
typealias AppNotAvailableUiState = app.update.status.UpdateStatus
