/*
 * Subclass of GenericCredentialException, so handlers of the base type also catch it.
 */
package it.mivenia.android

class NoMatchingCredentialFoundException(
    override val message: String?,
    override val cause: Throwable?
) : GenericCredentialException(message, cause)
