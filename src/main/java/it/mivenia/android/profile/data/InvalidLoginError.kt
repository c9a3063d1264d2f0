package it.mivenia.android.profile.data

/** Thrown when the login is invalid. */
class InvalidLoginError(message: String) : Exception(message)
