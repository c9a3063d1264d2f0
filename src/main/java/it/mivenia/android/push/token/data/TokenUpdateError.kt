/*
 * Checked exception that holds only an optional message and no cause.
 */
package it.mivenia.android.push.token.data

class TokenUpdateError(
    message: String?,
) : Exception(message)
