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
) : Parcelable
