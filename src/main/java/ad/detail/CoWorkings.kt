/*
 * Coworking section listing portions under a title, limited to four lines by default, with an item
 * click dispatcher.
 */
package ad.detail

import app.callbacks.ReferenceDispatcher
import text.ResourceText

data class CoWorkings(
    val portions: List<Any>,
    override val title: ResourceText,
    override val maxLines: Int = 4,
    val onItemClick: ReferenceDispatcher
) : AdSection(AdSectionType.COWORKING_SECTIONS), AdSectionItem, AdSectionTitle
