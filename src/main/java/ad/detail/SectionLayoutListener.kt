/*
 * Rebuilds the ad detail page's section layout each time the content root's height changes. It
 * gathers the gallery plus the children that pass two filters as (section, y) pairs. These become
 * consecutive SectionRange spans on the fragment's scrollSectionTracker, and the section list is
 * published. When scroll analytics exist, it records the height and replaces the analytics'
 * section list with each section's y and height under their lock.
 */
package ad.detail

import android.view.ViewTreeObserver
import androidx.core.view.children
import agency.map.LambdaDispatch
import kotlin.concurrent.withLock

class SectionLayoutListener(
    val fragment: AdDetailFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Height of the last processed layout; it starts at 0, so a root that still measures 0 is
     * skipped.
     */
    private var lastHeight = 0

    override fun onGlobalLayout() {
        val contentLayout = fragment.binding.layout

        val content = contentLayout.layoutRoot
        if (lastHeight != content.height) {
            lastHeight = content.height

            // This is a lazy sequence: both filters run again on each traversal, here once for the
            // ranges and once for analytics.
            val featuredSections = content.children.filter { LambdaDispatch(14)(it) as Boolean }.filter { LambdaDispatch(15)(it) as Boolean }

            val flow = fragment.scrollSectionTracker
            val sequence = sequence {
                yield(Pair(AdSectionType.GALLERY, 0))
                yieldAll(
                    featuredSections.mapNotNull { AdDetailViewFunction(fragment, 1)(it) as Pair<AdSectionType, Int>? }
                )
            }
            val sequenceToEmit = mutableListOf<Pair<AdSectionType, Int>>().apply {
                addAll(sequence.toList())
            }

            val ranges = mutableListOf<SectionRange>()
            // Each section spans from its own y to the next entry's y; for example,
            // [(GALLERY,0),(A,500),(B,900)] gives GALLERY 0–500 and A 500–900.
            for (i in 0 until sequenceToEmit.lastIndex) {
                val current = sequenceToEmit[i]
                val next = sequenceToEmit[i + 1]

                val section = current.first
                val y = current.second
                val bottomY = next.second
                ranges += SectionRange(
                    section = section,
                    top = y,
                    bottom = bottomY,
                )
            }
            // The last entry has no successor, so its range stays open to Int.MAX_VALUE; B above
            // becomes 900–MAX_VALUE.
            sequenceToEmit.lastOrNull()?.let { current ->
                val section = current.first
                val y = current.second
                ranges += SectionRange(
                    section = section,
                    top = y,
                    bottom = Int.MAX_VALUE,
                )
            }

            flow.sectionRanges = ranges

            val sectionsToEmit = mutableListOf<AdSectionType>()
            sequenceToEmit.forEach { sectionsToEmit.add(it.first) }

            flow.sectionsEvent.value = sectionsToEmit

            // The state is seeded from the emitted sections only while it is still unset.
            if (flow.sectionsState.value == null) {
                flow.sectionsState.value = sectionsToEmit.toSet()
            }

            fragment.scrollAnalytics?.let { analytics ->
                analytics.height = lastHeight

                val body = fragment.binding.layout
                val mediaButtons = body.layoutMedia
                val overview = body.layoutSummary

                val results = sequence {
                    yield(SectionWithY(0f, fragment.binding.gallery.height, AdSectionType.GALLERY))
                    yield(SectionWithY(mediaButtons.y, mediaButtons.height, AdSectionType.MEDIA_BUTTONS))
                    yield(SectionWithY(overview.y, overview.height, AdSectionType.OVERVIEW))
                    yieldAll(featuredSections.mapNotNull { LambdaDispatch(16)(it) as SectionWithY? })
                }.toList()

                // Clearing and refilling under the lock keeps others holding it from seeing a
                // half-rebuilt list.
                analytics.lock.withLock {
                    analytics.sections.apply {
                        clear()
                        addAll(results)
                    }
                }
            }
        }
    }
}
