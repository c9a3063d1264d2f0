package userdata

/**
 * Counts the app sessions of the user.
 */
class UserSessionCounter
