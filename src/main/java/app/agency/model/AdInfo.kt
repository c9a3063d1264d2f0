/*
 * Parcelable ad data: nullable contract and category plus an auction flag.
 */
package app.agency.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdInfo(val contract: String?, val category: String?, val isAuction: Boolean): Parcelable
