/*
 * Parcelable picker entry keyed by a string, with an optional icon and an external flag.
 */
package app.picker2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickerElement(
    val key: String,
    val description: String,
    val icon: Int? = null,
    val isExternal: Boolean = false
) : Parcelable
