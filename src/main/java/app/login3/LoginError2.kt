package app.login3

/**
 * An error of the login that the login screen shows to the user.
 */
internal interface LoginError2
