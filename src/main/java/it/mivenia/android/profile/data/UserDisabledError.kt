package it.mivenia.android.profile.data

/**
 * Thrown when login fails because user is disabled.
 */
class UserDisabledError : Exception()
