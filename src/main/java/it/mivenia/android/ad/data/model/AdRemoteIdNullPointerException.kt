/*
 * A NullPointerException subtype that always carries the same fixed message text.
 */
package it.mivenia.android.ad.data.model

class AdRemoteIdNullPointerException : NullPointerException("AdResponse.remoteId is null")
