/*
 * An Error is the UiAction that carries a ResourceMessage. Two Errors are equal only when their
 * messages are equal. performSignIn puts one on loginResultFlow when a sign-in fails.
 */
package app.main

import app.navigation.ResourceMessage

class Error(val uiErrorMessage: ResourceMessage) : UiAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false
        if (uiErrorMessage != other.uiErrorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        return uiErrorMessage.hashCode()
    }

    override fun toString(): String = "Error(uiErrorMessage=$uiErrorMessage)"
}
