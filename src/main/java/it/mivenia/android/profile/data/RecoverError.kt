package it.mivenia.android.profile.data

/** Thrown when the recovery fails. */
class RecoverError(message: String) : Exception(message)
