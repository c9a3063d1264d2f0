package profile

import app.core.TaskWrapper
import app.login2.UserManager
import app.navigation.NavigationAction
import app.sync2.SyncScheduler
import app.usecase.ErrorState
import app.usecase.Result2

/** Shows the screen busy: same as [TaskWrapper.emitStopEvent], undone by its start event. */
internal fun TaskWrapper.startLoading() = emitStopEvent()

/** Where the signed-in user is read: the user manager. */
internal val ProfileViewModel.userRepository: UserManager
    get() = userManager

/**
 * Tells the profile screen that its user was loaded again ([action]): the busy state that
 * [loadUser] started ends (the holder's start event, which hides the progress dialog).
 */
internal fun ProfileViewModel.emitAction(@Suppress("UNUSED_PARAMETER") action: NavigationAction) = stateHolder.emitStartEvent()

/** Counts the user's synced ads, after stopping the sync work that would change them. */
internal val ProfileViewModel.syncedAdsCounter: SyncedAdsCounter
    get() = SyncedAdsCounter(syncScheduler, SyncedAdsCounter.AdsSource(sectionsConfig.settings))

/**
 * The user's synced ads: [syncScheduler] runs the sync work, and [adRepository] counts the ads
 * it synced for a user.
 */
internal class SyncedAdsCounter(val syncScheduler: SyncScheduler, val adRepository: AdsSource) {

    /** The stored ads of [repository], counted by user. */
    class AdsSource(private val repository: ad2.AdRepository) {

        /** The number of synced ads of the user [userId]; an error while no user id is known. */
        suspend fun countSyncedAdsForUser(userId: Long?): Result2<Int> =
            if (userId == null) ErrorState(IllegalStateException("No user")) else repository.countSyncedAdsForUser(userId)
    }
}
