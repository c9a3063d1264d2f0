package ad.detail

import app.ui.model2.TextSource

/**
 * Section that gives its title and line limit through getters.
 */
interface AdSectionSpec {
    fun getMaxLines(): Int

    fun getTitle(): TextSource
}
