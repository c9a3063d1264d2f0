/*
 * Runs SectionUpdateStep on every section update after the first, even ones later superseded.
 * SectionUpdateAction runs only after 100 ms without a new update, and the call suspends until the
 * flow ends or is cancelled.
 */
package ad.detail

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds

suspend fun DelayedSectionRefresh(fragment: AdDetailFragment) {
    val tracker = fragment.scrollSectionTracker
    // Skips the current value and handles updates only once they settle.
    tracker.sectionUpdates
        .drop(1)
        .onEach(SectionUpdateStep(tracker, null))
        .debounce(100.milliseconds)
        .map(SectionUpdateAction(tracker, null))
        .collect()
}
