/*
 * Exception type that only carries an optional, possibly null, message to its Exception base.
 */
package it.mivenia.android.deeplink.data

class UnhandledSearchFiltersException(message: String?) : Exception(message)
