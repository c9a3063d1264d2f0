package app.update.status

/** Why the app cannot be used as it is, as the not-available screen reads it from its intent. */
typealias NotAvailableReason = UpdateStatus
