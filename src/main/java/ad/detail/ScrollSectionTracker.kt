package ad.detail

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the scrolling of the ad detail content: where each section lies, which sections are
 * shown, and the scroll offsets as they change. The fragment feeds it, SectionLayoutListener
 * rebuilds its ranges, and the fragment coroutines collect its flows.
 */
class ScrollSectionTracker {

    /** Span of every shown section in content order; replaced as a whole on each layout change. */
    @Volatile
    var sectionRanges: List<SectionRange> = emptyList()

    /** The shown sections in content order, as the tabs list them; null until the first layout. */
    val sectionsEvent = MutableStateFlow<List<AdSectionType>?>(null)

    /** The shown sections not yet reached by the scrolling, seeded once from the first layout. */
    val sectionsState = MutableStateFlow<Set<AdSectionType>?>(null)

    /** The content scroll offset; its first value is the offset before any scrolling. */
    val sectionUpdates = MutableStateFlow(0)

    /** The section at the top of the content, sent when the scrolling settles in a new section. */
    val events = MutableSharedFlow<AdSectionType>(extraBufferCapacity = 1)

    /**
     * Flags of the price proposal (bit 4) and mortgage (bit 8) actions offered for the ad; null
     * until known. The toolbar menu follows them.
     */
    val priceProposals = MutableStateFlow<Int?>(null)
}
