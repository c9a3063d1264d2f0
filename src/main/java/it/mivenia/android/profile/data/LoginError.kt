package it.mivenia.android.profile.data

/** Thrown when the login fails. */
class LoginError(message: String) : Exception(message)
