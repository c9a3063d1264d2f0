/*
 * Logs a user out in a fixed order: it releases any social session bound to its activity, cancels
 * sync work, clears Facebook login state when the flag is set, evicts the departing user's avatar
 * from the image caches, and moves the current user's settings and preferences onto the anonymous
 * user before swapping to it. It then calls the server logout when an id was given, notifies
 * observers of two provider URIs, re-registers for push when push is enabled and, last, clears
 * each listener's selection.
 */
package app.account

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.account.credentials.CoroutineContextHolder
import app.account.credentials.release
import Lm.b
import app.logging2.Logger3
import it.mivenia.android.database.ImmoContentProvider
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(private val deps: IdUseCase, private val userId: Long?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val socialSession = deps.socialSession
        if (socialSession != null) {
            // The session pair's first element must be a FragmentActivity and its second a
            // CoroutineContextHolder; any other type throws ClassCastException.
            val primaryView = socialSession.first as FragmentActivity
            (socialSession.second as CoroutineContextHolder).release(primaryView)
        }
        deps.syncScheduler.cancelSyncWork()
        if (o5.p_2.p.get()) {
            Logger3.debug("UserLogoutUseCase", "Closing facebook active session")
            val loginManager = L5.A_2.b.c()
            o5.a_2.l
            o5.d_2.f.m().c(null, true)
            com.facebook.AuthenticationToken.setCurrentAuthenticationToken(null)
            o5.k_2.f.n().a(null, true)
            loginManager.a.edit().putBoolean("express_login_allowed", false).apply()
        }
        val userManager = deps.userManager
        // Read before the user swap below, so the avatar evicted is that of the user who is
        // leaving.
        val oldCurrentUser = userManager.getLoggedUser()
        if (oldCurrentUser != null) {
            val imageLoader = userManager.imageLoaderProvider.get()
            val avatarUrl = oldCurrentUser.avatarUrl
            if (avatarUrl != null) {
                // Drop the avatar from the memory cache
                val memoryResult = imageLoader.memoryCache
                if (memoryResult != null) {
                    val cacheKey = coil.memory.MemoryCache.Key(avatarUrl)
                    // Coil's remove drops the key from both its strong and its weak cache.
                    memoryResult.remove(cacheKey)
                }
                // Drop the avatar from the disk cache, keyed by the SHA-256 hex of the URL
                val diskResult = imageLoader.diskCache
                if (diskResult != null) {
                    // Coil keys its disk entries by the SHA-256 hex of the key and removes the
                    // entry under the cache's lock, so no other writer can see it half removed.
                    diskResult.remove(avatarUrl)
                }
            }
        }
        Logger3.debug("UserManager", "Swap to anonymous user, start")
        // Each !! throws NullPointerException if either user is missing; copying settings and
        // preferences before the swap carries them over to the anonymous user.
        userManager.getAnonymousUser()!!.setSettings(userManager.getCurrentUser()!!.getSettings())
        userManager.getAnonymousUser()!!.setPreferences(userManager.getCurrentUser()!!.getPreferences())
        userManager.swapUsers(userManager.getCurrentUser()!!, userManager.getAnonymousUser()!!)
        // Holds whichever user getCurrentUser returns after the swap, and saveUsers then persists
        // the new pairing.
        session.SessionStore.b = userManager.getCurrentUser()
        userManager.saveUsers()
        Logger3.debug("UserManager", "Swap to anonymous user, end")
        val id = userId
        if (id != null) {
            // A null userId skips only the server call; the local teardown above has already
            // happened.
            deps.contactRepository.api.logout(id)
        }
        val contentResolver = deps.contentResolver
        val contactsUri = ImmoContentProvider.c
        // Observers registered on each URI are told to reload; the null observer means none of
        // them is left out.
        contentResolver.notifyChange(contactsUri, null)
        val searchesUri = ImmoContentProvider.a
        contentResolver.notifyChange(searchesUri, null)
        val pushRegistration = deps.pushManager
        val context = pushRegistration.context
        // For a package named a.b this reads the preferences file a.b_gcm_prefs.
        val gcmPrefsName = "${context.getPackageName()}_gcm_prefs"
        val gcmPrefs = context.getSharedPreferences(gcmPrefsName, Context.MODE_PRIVATE)
        val cachedToken = gcmPrefs.getString("pref_gcm_token", "")
        if (cachedToken != null) {
            val pushEnabled = pushRegistration.config.isPushEnabled()
            if (!pushEnabled) {
                Logger3.warn("PushManager", "Push Notifications disabled")
            }
            if (pushEnabled) {
                val pushRegistrationHandler = pushRegistration.registrarProvider()
                // Registration is redone only when push is enabled; otherwise just the warning
                // above is logged.
                pushRegistrationHandler.register(null)
            }
        }
        for (listener in deps.logoutListeners) {
            listener.onSelectionCleared()
        }
    }
}
