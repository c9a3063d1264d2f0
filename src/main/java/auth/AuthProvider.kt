package auth

/**
 * Gives the signed-in account's credentials to the repositories that sync data for it; the
 * search dependencies take one but keep only their store.
 */
interface AuthProvider
