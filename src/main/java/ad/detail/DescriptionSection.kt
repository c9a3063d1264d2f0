/*
 * Section state wrapping the ad for the DESCRIPTION section type.
 */
package ad.detail

import it.mivenia.android.ad.domain.model.Ad

data class DescriptionSection(
    val ad: Ad,
) : SectionState(AdSectionType.DESCRIPTION) {
    override fun toString(): String = "Description(ad=$ad)"
}
