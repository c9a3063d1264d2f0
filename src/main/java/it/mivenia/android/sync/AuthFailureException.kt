/*
 * Exception that carries only a caller-supplied message, with no extra fields.
 */
package it.mivenia.android.sync

class AuthFailureException(message: String) : Exception(message)
