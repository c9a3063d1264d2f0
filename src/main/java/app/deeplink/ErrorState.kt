/*
 * Deeplink event that carries a resource message to show before the deeplink activity closes.
 * Equality and hash depend only on the message, so two errors with equal messages compare equal.
 */
package app.deeplink

import app.navigation.ResourceMessage

class ErrorState(
    val message: ResourceMessage,
) : DeeplinkEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
