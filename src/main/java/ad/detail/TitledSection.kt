package ad.detail

import app.ui.model2.TextSource

/**
 * Section shown under a title.
 */
interface TitledSection {
    val title: TextSource
}
