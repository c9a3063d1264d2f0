/*
 * Wraps a domain Ad as ListingParameters, with equality and hashing based only on that Ad. Two
 * instances holding equal Ads are interchangeable as set members or map keys.
 */
package ad.parameters

import it.mivenia.android.ad.domain.model.Ad

/**
 * Internal parameters definition for detail start
 */
internal class SubAdParameters(
    val ad: Ad,
) : ListingParameters {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubAdParameters) return false

        if (ad != other.ad) return false

        return true
    }

    override fun hashCode(): Int {
        return ad.hashCode()
    }

    override fun toString(): String {
        return "SubAdParameters(ad=$ad)"
    }
}
