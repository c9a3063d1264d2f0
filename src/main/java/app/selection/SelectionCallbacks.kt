package app.selection

/**
 * Selection role of the activity hosting the home page.
 */
interface SelectionCallbacks
