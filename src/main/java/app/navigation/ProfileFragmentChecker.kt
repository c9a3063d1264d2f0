package app.navigation

import app.ui.model2.Profile
import it.mivenia.android.MainActivity
import kotlinx.coroutines.delay

/**
 * Checks if the current destination is the profile fragment and navigates to it.
 */
class ProfileFragmentChecker(
    private val activity: MainActivity
) {
    /**
     * Waits 200 milliseconds, then navigates to [Profile] if the current destination
     * label is "ProfileFragment", otherwise sends the default event.
     *
     * @see Profile
     */
    suspend fun run() {
        // Waits 200 ms so the breadcrumb label can reach the new destination before it is read.
        delay(200L)
        // An exact string match; renaming the destination label silently sends every case to the
        // default event.
        if (activity.navBreadcrumb.label == "ProfileFragment") {
            activity.viewModel.onNavigate(
                args = Profile(),
            )
        } else {
            activity.sendDefaultEvent()
        }
    }
}
