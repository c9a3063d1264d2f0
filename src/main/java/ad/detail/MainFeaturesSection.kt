/*
 * Section state for MAIN_FEATURES: the features, a title and a line limit kept private but exposed
 * through AdSectionSpec, and two click references for view-all and expand. As a data class, its
 * equality also compares both click references.
 */
package ad.detail

import app.dispatch.AdDetailFunctionReference
import app.ui.model2.MainFeaturesTitle
import app.ui.model2.TextSource
import it.mivenia.android.ad.detail.domain.model.MainFeatures

data class MainFeaturesSection(
    val features: MainFeatures,
    private val title: MainFeaturesTitle,
    private val maxLines: Int,
    val onViewAllClick: AdDetailFunctionReference,
    val onExpandFeaturesClick: AdDetailFunctionReference,
) : SectionState(AdSectionType.MAIN_FEATURES), AdSectionSpec {
    override fun getMaxLines(): Int {
        return maxLines
    }

    override fun getTitle(): TextSource {
        return title
    }

    override fun toString(): String =
        "MainFeatures(features=$features, title=$title, maxLines=$maxLines, onViewAllClick=$onViewAllClick, " +
            "onExpandFeaturesClick=$onExpandFeaturesClick)"
}
