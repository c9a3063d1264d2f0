/*
 * Wraps AgencyDetailParams as ListingParameters. Equals, hashCode and toString all delegate to
 * that one value, so two instances holding equal params compare equal.
 */
package ad.parameters

import app.agency.model.AgencyDetailParams

internal class AgencyParameters(
    val agencyDetailParams: AgencyDetailParams
) : ListingParameters {

    override fun equals(other: Any?): Boolean {
        // The identity check returns early and skips comparing the params.
        if (this === other) return true
        if (other !is AgencyParameters) return false
        if (agencyDetailParams != other.agencyDetailParams) return false
        return true
    }

    override fun hashCode(): Int {
        return agencyDetailParams.hashCode()
    }

    override fun toString(): String {
        return "AgencyParameters(agencyDetailParams=$agencyDetailParams)"
    }

}
