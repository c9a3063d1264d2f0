package ad.detail

import app.dispatch.AdDetailFunctionReference
import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail

/**
 * Data class for Mortgage
 */
data class Mortgage(

    /**
     * Mortgage data
     */
    val mortgage: MortgageDetail,

    /**
     * Mortgage info click callback
     */
    val onMortgageInfoClick: AdDetailFunctionReference,

    ) : SectionState(AdSectionType.MORTGAGE)
