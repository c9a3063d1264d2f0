package app.auth.dto

import kotlinx.serialization.Serializable

/**
 * Images of the agency; only the logo is sent, and it may be missing.
 */
@Serializable(with = ImagesSerializer::class)
data class AgencyImages(val logo: Logo? = null) {
    /**
     * Used by ImagesSerializer: seen is the mask of the elements present in the input, and a
     * logo that was not present is already null.
     */
    constructor(seen: Int, logo: Logo?) : this(logo)
}
