package controls

/**
 * Listener of the "show more" button of an expandable table.
 */
interface ErrorMessage
