/*
 * An IllegalStateException subtype whose message is supplied by whoever throws it.
 */
package it.mivenia.android.ad.data

class AdsBatchExceedException(message: String) : IllegalStateException(message)
