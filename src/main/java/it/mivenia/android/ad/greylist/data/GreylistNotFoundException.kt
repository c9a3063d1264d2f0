package it.mivenia.android.ad.greylist.data

/**
 * Thrown when a greylist is not found.
 *
 * @param message The exception's message.
 */
class GreylistNotFoundException(message: String) : Exception(message)
