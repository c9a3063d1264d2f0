package profilecache

/**
 * Keeps the signed-in user's profile on the device, beside the profile calls of the server.
 */
interface ProfileCache
