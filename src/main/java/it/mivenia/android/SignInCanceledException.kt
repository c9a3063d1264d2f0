/*
 * Unchecked exception with message and cause, not a GenericCredentialException.
 */
package it.mivenia.android

class SignInCanceledException(
    override val message: String?,
    override val cause: Throwable?
) : RuntimeException(message, cause)
