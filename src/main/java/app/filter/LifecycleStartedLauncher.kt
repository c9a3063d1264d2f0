/*
 * Runs the screen's collectors each time the fragment reaches STARTED and cancels them when it
 * drops below that state.
 */
package app.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleStartedLauncher(fragment: SearchesListFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

        FilterScreenLauncher(fragment)
    }
}
