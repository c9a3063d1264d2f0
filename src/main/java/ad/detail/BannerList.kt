/*
 * Banner list section with a title and no line limit unless maxLines is given.
 */
package ad.detail

import text.ResourceText

data class BannerList(
    override val title: ResourceText,
    override val maxLines: Int = Int.MAX_VALUE
) : AdSection(AdSectionType.BANNER_LIST), AdSectionItem, AdSectionTitle
