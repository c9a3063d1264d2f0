package ad.detail

import kotlin.coroutines.Continuation

/**
 * Runs on every content scroll offset: the sections whose top the offset has passed are taken out
 * of the tracker's sections still to be reached.
 *
 * [completion] is the continuation slot the callers fill with null; the step does not use it.
 */
class SectionUpdateStep(
    private val tracker: ScrollSectionTracker,
    completion: Continuation<Unit>?,
) : suspend (Int) -> Unit {

    override suspend fun invoke(offset: Int) {
        val remaining = tracker.sectionsState.value ?: return
        val reached = tracker.sectionRanges.filter { it.top <= offset }.map { it.section }
        if (reached.any { it in remaining }) {
            tracker.sectionsState.value = remaining - reached.toSet()
        }
    }
}
