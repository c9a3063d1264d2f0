package app.cache

/** The Facebook SDK's store of the signed-in user's profile, kept in its shared preferences. */
typealias LoginStoreCache = com.facebook.ProfileCache
