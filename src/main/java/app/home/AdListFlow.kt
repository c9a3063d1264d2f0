package app.home

import app.home.model.ListSeparatorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.AdListType

/**
 * The home list of the ads of [upstream] ([type] tells which ones), titled [titleRes]: the ads
 * pass through [mapper] first, and no list is shown (null) when none is left or the source failed.
 * The list offers "show all" once it holds [SHOW_ALL_FROM] ads.
 */
class AdListFlow(
    private val upstream: Flow<Any?>,
    private val mapper: Function1<*, *>,
    private val type: AdListType,
    private val titleRes: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val map = mapper as (Any?) -> Any?
        upstream.collect { ads ->
            val items = if (ads == null) emptyList() else (map(ads) as? List<*>).orEmpty()
            collector.emit(
                if (items.isEmpty()) null else ListSeparatorItem(type, titleRes, items, items.size >= SHOW_ALL_FROM)
            )
        }
    }

    private companion object {
        const val SHOW_ALL_FROM = 4
    }
}
