package ad.detail

import app.callbacks.ReferenceDispatcher
import app.dispatch.AdDetailFunctionReference

/**
 * Data class for Plans
 */
data class Plans(

    /**
     * List of plan images to show
     */
    val planImages: List<*>,

    /**
     * Callback for click on a plan image
     */
    val onImageClick: AdDetailFunctionReference,

    /**
     * Callback for plan page change
     */
    val onPageChange: ReferenceDispatcher,

    ) : SectionState(AdSectionType.PLANS)
