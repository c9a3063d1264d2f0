/*
 * Wraps a warning message as a SearchState, compared by its text.
 */
package app.filter

data class Warning(val message: String) : SearchState
