package it.mivenia.android.profile.data

/** Thrown when the service fails to complete the login. */
class RefreshTokenError(val fromLogin: Boolean) : Exception(
    "Something went wrong on login request within service"
)
