package app.ads.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable holder for agency details; image and address may be null.
 */
@Parcelize
data class AgencyInfo(
        val id: Long,
        val name: String,
        val imageUrl: String?,
        val address: String?,
) : Parcelable {

    /**
     * The agency of a messaging thread as its mapper builds it: [phone] is the agency's numeric id
     * (0 when missing), [logoUrl] its picture and [nationalIdentifier] its address line.
     */
    constructor(name: String, logoUrl: String?, phone: Long, nationalIdentifier: String?) :
        this(id = phone, name = name, imageUrl = logoUrl, address = nationalIdentifier)
}
