/*
 * A view state that carries the throwable behind an error.
 */
package telviro

data class Error(
    val throwable: Throwable
) : ViewState
