package ad.data.model

import it.mivenia.android.ad.domain.model.Ad

class AdResponse(
    val ad: Ad,
    @JvmField var adStatus: Int,
    @JvmField var note: String?
) {
    /** A response for [ad] alone: no status flag and no note. */
    constructor(ad: Ad) : this(ad, 0, null)

    // Two responses are equal when they refer to the same ad, regardless of status or note
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        // Exact class comparison keeps equality symmetric if a subclass ever overrides equals.
        if (o == null || this::class.java != o::class.java) {
            return false
        }

        val that = o as AdResponse

        return ad == that.ad
    }

    /**
     * Hashes only the ad, matching equals, so adStatus and note can change without breaking hashed
     * collections.
     */
    override fun hashCode(): Int {
        return ad.hashCode()
    }

    override fun toString(): String {
        return "AdResponse(ad=$ad, adStatus=$adStatus, note=$note)"
    }

}
