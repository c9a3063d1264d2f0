/*
 * Parcelable holder of title, body, image, optional variant and links; Parcelize generates its
 * Parcel code.
 */
package app.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Adv(
    val title: String,
    val body: String,
    val image: Collector,
    val variant: String?,
    val links: List<DefaultSource>
) : ParamsMapper, Parcelable
