package ad.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the ad detail flows into the fragment. Mode 0 receives the section the scrolling
 * settled in and records it as viewed; mode 1 receives the price proposal flags and updates the
 * toolbar menu with them.
 */
class FragmentFlowCollector(
    private val fragment: AdDetailFragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val section = value as AdSectionType
                val analytics = fragment.scrollAnalytics ?: return
                analytics.lock.lock()
                try {
                    analytics.viewedSections.add(section)
                } finally {
                    analytics.lock.unlock()
                }
            }
            else -> fragment.presenter.updateMenuState(value as Int?, fragment.isMenuEnabled)
        }
    }
}
