/*
 * Checked exception whose optional message and cause go straight to Exception.
 */
package it.mivenia.android.push.domain

class PushRuntimeException(
    message: String?,
    throwable: Throwable?,
) : Exception(
    message,
    throwable,
)
