package controls

/** Listener of the "show more" button of an expandable table; same as [ErrorMessage]. */
typealias ShowMoreListener = ErrorMessage
