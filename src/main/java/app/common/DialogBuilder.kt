package app.common

/** Error dialog builder, [app.helpers.ErrorDialogBuilder]. */
typealias DialogBuilder = app.helpers.ErrorDialogBuilder
