package app.parcel2

import android.content.Intent
import app.broadcast.BroadcastBus
import app.cache.LoginStoreCache
import com.facebook.ProfileManager

/**
 * Keeps the signed-in Facebook user's profile: the current one in memory, a copy in the profile
 * cache, and a local broadcast whenever it changes.
 */
class FacebookLoginStore(
    private val broadcastBus: BroadcastBus,
    private val profileCache: LoginStoreCache,
) {
    /** The profile set last, or null when no user is signed in. */
    var currentProfile: UserProfile? = null
        private set

    /** Makes [profile] current, saving it to the cache (or clearing the cache for null) first. */
    fun setCurrentProfile(profile: UserProfile?) {
        setProfile(profile, true)
    }

    /** Loads the cached profile as the current one without writing it back; false if none is cached. */
    fun loadCurrentProfile(): Boolean {
        val profile = profileCache.load() ?: return false
        setProfile(profile, false)
        return true
    }

    /**
     * Makes [profile] current. With [writeToCache] the cache follows it; the change broadcast is
     * sent only when the new profile differs from the old one.
     */
    fun setProfile(profile: UserProfile?, writeToCache: Boolean) {
        val oldProfile = currentProfile
        currentProfile = profile
        if (writeToCache) {
            if (profile != null) {
                profileCache.save(profile)
            } else {
                profileCache.clear()
            }
        }
        if (oldProfile != profile) {
            val intent = Intent(ProfileManager.ACTION_CURRENT_PROFILE_CHANGED)
            intent.putExtra(ProfileManager.EXTRA_OLD_PROFILE, oldProfile)
            intent.putExtra(ProfileManager.EXTRA_NEW_PROFILE, profile)
            broadcastBus.sendBroadcast(intent)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: FacebookLoginStore? = null

        /** The shared store, made on first use from the SDK's application context. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FacebookLoginStore {
            return instance ?: FacebookLoginStore(
                BroadcastBus.getInstance(FacebookSession.context()),
                LoginStoreCache(),
            ).also { instance = it }
        }
    }
}
