package support

/** Picks the constructor of a deferred action that initializes the upload controller. */
object InitToken
