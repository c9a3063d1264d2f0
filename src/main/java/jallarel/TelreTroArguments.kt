/*
 * Parcelable screen arguments: contact arguments, a price as a Long, and an optional contract
 * string.
 */
package jallarel

import android.os.Parcelable
import contact.ContactArguments
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelreTroArguments(
    val contactArguments: ContactArguments,
    val price: Long,
    val contract: String?,
) : Parcelable
