package common

import app.home.model.LoadingItem
import app.home.sections.HomeSectionsAdapter

/**
 * Fills a list with its loading placeholder while the real content loads.
 */
object AdapterPlaceholders {
    /**
     * Replaces the sections of [adapter] with the single loading card, which lays out the skeleton
     * of the whole home page.
     */
    @JvmStatic
    fun show(adapter: HomeSectionsAdapter) {
        adapter.submitList(listOf(LoadingItem))
    }
}
