package it.mivenia.android.profile.data

/** Thrown when the user is not found. */
class UserNotFoundException : Exception("User not found")
