package app.account

/**
 * The push registration of the device, refreshed when the signed-in user changes so that push
 * messages reach the new user.
 */
interface PushManager {

    /**
     * Registers the device for push again under the current user; a null [token] keeps the token
     * the device already has.
     */
    fun refreshRegistration(token: String?)
}
