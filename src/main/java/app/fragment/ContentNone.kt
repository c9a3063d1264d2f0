package app.fragment

/** There is no content to show yet, so the host keeps its loading view. */
object ContentNone
