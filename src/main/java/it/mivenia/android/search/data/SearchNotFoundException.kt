package it.mivenia.android.search.data

/**
 * The search to change is not stored (anymore).
 */
class SearchNotFoundException(message: String?) : Exception(message)
