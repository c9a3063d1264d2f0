/*
 * Parcelable holder of a URL and an Int webViewProperty, so both can travel in a Bundle.
 */
package app.extra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Extra(val url: String, val webViewProperty: Int) : Parcelable
