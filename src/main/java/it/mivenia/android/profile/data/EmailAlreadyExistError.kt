package it.mivenia.android.profile.data

/** Thrown when the email is already registered. */
class EmailAlreadyExistError : Exception()
