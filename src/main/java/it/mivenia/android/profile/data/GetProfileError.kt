package it.mivenia.android.profile.data

/** Thrown when the retrieval of the profile model fails. */
class GetProfileError(message: String) : Exception(message)
