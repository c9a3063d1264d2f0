/*
 * An Exception subclass whose only content is the optional message passed in.
 */
package it.mivenia.android.ad

class UnavailableAdException(text: String?) : Exception(text)
