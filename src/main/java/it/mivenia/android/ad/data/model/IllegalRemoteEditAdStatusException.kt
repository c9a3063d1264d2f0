/*
 * An IllegalStateException subtype whose message is passed in at construction.
 */
package it.mivenia.android.ad.data.model

class IllegalRemoteEditAdStatusException(message: String) : IllegalStateException(message)
