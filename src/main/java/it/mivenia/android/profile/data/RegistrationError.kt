package it.mivenia.android.profile.data

/** Thrown when the registration fails. */
class RegistrationError(message: String) : Exception(message)
