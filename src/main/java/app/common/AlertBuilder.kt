package app.common

/** Alert dialog builder, [app.dialog.AlertBuilder]. */
typealias AlertBuilder = app.dialog.AlertBuilder
