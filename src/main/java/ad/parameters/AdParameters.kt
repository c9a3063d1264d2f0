/*
 * Wraps an AdResponse as ListingParameters, with equality, hash and string form all taken from
 * that single response.
 */
package ad.parameters

import ad.data.model.AdResponse

internal class AdParameters(
    val adResponse: AdResponse,
) : ListingParameters {

    override fun equals(other: Any?): Boolean {
        // Any other value that is not AdParameters, null included, falls through to false.
        if (other is AdParameters) {
            if (adResponse == other.adResponse) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return adResponse.hashCode()
    }

    override fun toString(): String {
        return "AdParameters(adResponse=$adResponse)"
    }
}
