package app.search.alerts

import app.extensions.valueOrNull
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.d

/**
 * Counts the user's searches with immediate alerts and stores the count in the saved state.
 * Does nothing unless push notifications are available or the remote flag is enabled.
 */
class ImmediateAlertsCounter(private val viewModel: AlertsViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val isLoadingState = viewModel.isLoadingRemoteConfigFlagsState

        // Either condition is enough; when neither holds, the loading flag is never touched.
        if (viewModel.pushNotificationsManager.arePushNotificationsAvailable() ||
            viewModel.remoteConfigFlags.l()
        ) {

            isLoadingState.value = true

            // Throws if no user or user id is present.
            val userId = viewModel.alertsManager.currentUser()!!.id!!

            // A failed count is stored as null.
            viewModel.savedStateHandle.d(
                viewModel.permissionsManager
                    .countImmediateSearches(userId)
                    .valueOrNull(),
                "immediate_alerts_searches_count"
            )

            isLoadingState.value = false
        }
    }
}
