package it.mivenia.android.profile.data

/** Thrown when the logout operation fails. */
class LogoutError : Exception()
