package ad.detail

import text.ResourceText

/**
 * Section shown under a title read from resources.
 */
interface AdSectionTitle {
    val title: ResourceText
}
