/*
 * Lets profile code use the Showing type under the name ShowingState.
 */
package profile

typealias ShowingState = Showing
