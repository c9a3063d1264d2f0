package emptyview

/** What an empty view shows: its image, title, message and action. */
typealias EmptyViewModel = app.ui.model.EmptyViewData
