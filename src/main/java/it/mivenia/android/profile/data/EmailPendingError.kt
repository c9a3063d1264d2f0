package it.mivenia.android.profile.data

/** Thrown when the email is still pending. */
class EmailPendingError : Exception()
