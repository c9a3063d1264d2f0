/*
 * Parcelable pair of left and right URL strings, also a ParamsMapper.
 */
package app.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Mortgage(
    val leftUrl: String,
    val rightUrl: String,
) : Parcelable, ParamsMapper
