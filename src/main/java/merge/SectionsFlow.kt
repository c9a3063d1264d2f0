package merge

import app.home.HomeContent
import app.home.HomeUser
import app.home.HomeViewModel
import app.home.model.BannerAdItem
import app.home.model.PublishSection
import it.mivenia.android.flags.HomeSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import search4.HomeSection2

/**
 * The home page's content, made from its [sources] each time one of them changes: in order the
 * first sync, the shortcuts, the header's user, the search modes, the recent searches, the recent
 * ads, the saved searches, the saved ads, the last ads and the position. The sections follow the
 * order of [viewModel]'s configured sections; a section whose source has nothing (null) is left
 * out. [kind] is the generated lambda's number.
 */
class SectionsFlow(
    val kind: Int,
    private val sources: Array<Flow<*>>,
    private val viewModel: HomeViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(sources.map { source -> source.onStart { emit(null) } }) { values -> content(values) }
            .collect(collector)
    }

    private fun content(values: Array<Any?>): HomeContent {
        val user = values[HEADER] as? HomeUser ?: HomeUser(false, null, null, null, null)
        val sections = viewModel.sections.mapNotNull { section ->
            when (section) {
                HomeSection.SERVICE_BUTTONS -> values[SHORTCUTS]
                HomeSection.SEARCH_MODES -> values[SEARCH_MODES]
                HomeSection.PUBLISH -> PublishSection
                HomeSection.RECENT_SEARCHES -> values[RECENT_SEARCHES]
                HomeSection.RECENT_ADS -> values[RECENT_ADS]
                HomeSection.SAVED_SEARCHES -> values[SAVED_SEARCHES]
                HomeSection.SAVED_ADS -> values[SAVED_ADS]
                HomeSection.LAST_ADS -> values[LAST_ADS]
                HomeSection.BANNER -> BannerAdItem
                // The header is shown above the list, and the notifications prompt by the fragment.
                HomeSection.HEADER, HomeSection.NOTIFICATIONS_PERMISSION -> null
            } as? HomeSection2
        }
        return HomeContent(user, sections)
    }

    private companion object {
        const val SHORTCUTS = 1
        const val HEADER = 2
        const val SEARCH_MODES = 3
        const val RECENT_SEARCHES = 4
        const val RECENT_ADS = 5
        const val SAVED_SEARCHES = 6
        const val SAVED_ADS = 7
        const val LAST_ADS = 8
    }
}
