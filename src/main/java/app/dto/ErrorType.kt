/*
 * Pairs two required, non-null strings: an id and a name.
 */
package app.dto

data class ErrorType(
    val id: String,
    val name: String
)
