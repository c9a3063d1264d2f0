/*
 * Exception whose message is fixed and reports a null bookmark list response.
 */
package it.mivenia.android.sync

class SyncException : Exception("Null bookmark list ws response") {
    override val message: String
        get() = "Null bookmark list ws response"
}
