/*
 * Wraps an invalid-search message and exposes the same text again as rawMessage.
 */
package app.rows

data class InvalidSearch(val message: String) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    val rawMessage: String = message
}
