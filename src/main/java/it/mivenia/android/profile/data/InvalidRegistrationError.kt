package it.mivenia.android.profile.data

/** Thrown when the registration is invalid. */
class InvalidRegistrationError(message: String) : Exception(message)
