package app.events

/** An event a list screen sends to its search, to be tracked. */
sealed interface UiEvent : app.label.AnalyticsLoggable {

    /** The user changed the selection in the list, with no more specific event to report. */
    data object Default : UiEvent
}
