package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.AreaMode
import model.DrawMode
import model.MapMode
import model.NearbyMode
import model.TravelTimeMode
import search4.CarouselSection
import session.SessionSource

/**
 * A home flow made from [upstream] and the home's [owner], by the view model's number [kind]:
 * 0 reads the session's current user (owner a [SessionSource]) each time [upstream] asks the
 * header to load; 1 makes the search-modes carousel from the expanded state of [upstream]: all
 * modes when expanded, otherwise the first [COLLAPSED_MODES] with a "show all" link.
 */
class CombinedFlow(
    private val upstream: Flow<Any?>,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(
                when (kind) {
                    0 -> (owner as SessionSource).currentUser()
                    1 -> carousel(value == true)
                    else -> throw IllegalArgumentException("Unknown home flow $kind")
                }
            )
        }
    }

    private fun carousel(expanded: Boolean): CarouselSection {
        val modes = listOf(AreaMode, MapMode, DrawMode, NearbyMode, TravelTimeMode)
        return if (expanded) {
            CarouselSection(modes)
        } else {
            CarouselSection(modes.take(COLLAPSED_MODES), isShowAllEnabled = modes.size > COLLAPSED_MODES)
        }
    }

    private companion object {
        const val COLLAPSED_MODES = 3
    }
}
