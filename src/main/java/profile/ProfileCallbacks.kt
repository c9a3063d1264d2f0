package profile

/**
 * A screen hosting the profile page; the profile fragment reaches its host through it.
 */
interface ProfileCallbacks
