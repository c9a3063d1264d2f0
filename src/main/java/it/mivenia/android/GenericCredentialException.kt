/*
 * Checked base exception for credential errors, with message and cause.
 */
package it.mivenia.android

open class GenericCredentialException(
    override val message: String?,
    override val cause: Throwable?
) : Exception(message, cause)
