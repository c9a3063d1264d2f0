package ads.visibility

import app.usecase.AppServiceLocator
import binding.BindingFactory
import it.mivenia.android.ad.domain.model.Ad
import mapping.ParamsMapper

/**
 * Class used to decide what to do with the ad display,
 * in the list it can be:
 * - completely hidden
 * - only under carousel
 * - normal position (no change)
 */
class AdVisibilityPolicy(
    private val enabled: Boolean = AppServiceLocator.config.isUnderCarouselEnabled()
) : ParamsMapper {
    /**
     * Obtain the visibility style of the ad:
     *
     * - `0` (under carousel): agency ads with pictures, when the under carousel display is enabled
     * - `2` (normal): the other agency ads
     * - `5` (hidden): all the other ads
     */
    fun classify(ad: Ad): Int = when {
        // Agency with pictures + under carousel config enabled
        ad.isAgencyEnabled && ad.hasPictures() && enabled -> 0
        // Reached only when the under carousel display is off or the agency ad has no pictures, so
        // such ads keep their normal position.
        ad.isAgencyEnabled -> 2
        else -> 5
    }

    /**
     * The binding factory is ignored: the policy is on or off for every factory alike, following
     * the config read once at construction.
     */
    override fun isEnabledFor(factory: BindingFactory): Boolean = enabled

    override fun isEnabled(): Boolean = enabled

}
