/*
 * Checked exception that holds only an optional message and no cause.
 */
package it.mivenia.android.push.token.data

class TokenDeleteError(
    message: String?,
) : Exception(message)
