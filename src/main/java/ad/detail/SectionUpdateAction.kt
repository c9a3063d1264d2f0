package ad.detail

import kotlin.coroutines.Continuation

/**
 * Runs once the scrolling settles: sends the section at the settled offset to the tracker events,
 * which select its tab. Returns the section, or null before the first layout.
 *
 * [completion] is the continuation slot the callers fill with null; the action does not use it.
 */
class SectionUpdateAction(
    private val tracker: ScrollSectionTracker,
    completion: Continuation<Unit>?,
) : suspend (Int) -> AdSectionType? {

    override suspend fun invoke(offset: Int): AdSectionType? {
        val section = tracker.sectionRanges.firstOrNull { offset in it }?.section ?: return null
        tracker.events.emit(section)
        return section
    }
}
