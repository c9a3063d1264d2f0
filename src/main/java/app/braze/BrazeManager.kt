/*
 * Keeps the Braze SDK's current user in line with the app's login state, and can switch the SDK
 * off. syncUser moves the Braze external id to a logged-in user's uuid and keeps this device in a
 * "logged_out_devices" custom attribute array. disable shuts the SDK down and unregisters any
 * stored lifecycle callbacks.
 */
package app.braze

import android.app.Application
import app.animation2.CurrentUserCallback
import app.logging2.Logger3
import com.braze.Braze
import com.braze.support.BrazeLogger
import com.fenrorix.android.FenroRixApplication
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User

object BrazeManager {

    private const val LOGTAG = "Braze-App"
    /**
     * disable unregisters this from the application when it is non-null, then clears it.
     */
    var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    @JvmStatic
    fun syncUser(context: Application, possibleUser: User?, possibleAgent: Agent?, changeRole: Boolean, isSoftLogin: Boolean, visibleAgency: Boolean?) {
        Logger3.debug(LOGTAG, "Request to change Braze user")
        val braze = Braze.getInstance(context)
        // Without a current Braze user nothing is synced, not even the logged-out device list.
        if (braze.currentUser == null) {
            Logger3.logFull(LOGTAG, "Current user is null")
            return
        }

        if (possibleUser != null && possibleUser.isLoggedIn) {
            Logger3.debug(LOGTAG, "Logged user %s", possibleUser.uuid)
            // Comparing the ids first keeps changeUser and the profile refresh from running again
            // for the same uuid.
            if (braze.currentUser?.userId != possibleUser.uuid) {
                Logger3.debug(LOGTAG, "Changing Braze external_id to %s", possibleUser.uuid)
                braze.changeUser(possibleUser.uuid)

                // update Braze profile only when the user changes
                val callbackBraze = CurrentUserCallback(possibleUser, possibleAgent, context, changeRole, visibleAgency)
                braze.getCurrentUser(callbackBraze)
            } else {
                Logger3.debug(LOGTAG, "Braze user already set to user with uuid %s", possibleUser.uuid)
            }

            // A soft login removes the device id from the logged-out list even when the uuid was
            // already set.
            if (isSoftLogin) {
                Logger3.debug(LOGTAG, "Anonymous to logged user: removing %s from logged out devices", braze.deviceId)
                braze.currentUser?.removeFromCustomAttributeArray("logged_out_devices", braze.deviceId)
            }
        } else {
            // A null or not-logged-in user counts as logged out, and the device id is added again
            // on each such call.
            Logger3.debug(LOGTAG, "Logged to anonymous user: adding %s to logged out devices", braze.deviceId)
            braze.currentUser?.addToCustomAttributeArray("logged_out_devices", braze.deviceId)
        }
    }

    @JvmStatic
    fun disable(context: FenroRixApplication) {
        Logger3.debug(LOGTAG, "Disable Braze SDK")
        Braze.disableSdk(context)
        BrazeLogger.setLogLevel(Int.MAX_VALUE)
        val callbacks = lifecycleCallbacks
        if (callbacks != null)
            context.unregisterActivityLifecycleCallbacks(callbacks)
        lifecycleCallbacks = null
    }
}
