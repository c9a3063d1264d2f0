/*
 * Checked exception with no message or cause; only its type tells callers anything.
 */
package it.mivenia.android

class UnrecognizedCredentialException : Exception()
