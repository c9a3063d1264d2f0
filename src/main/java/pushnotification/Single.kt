/*
 * Parcelable AdDetailDao variant tied to one search id; timestamp and push id may be null.
 */
package pushnotification

import kotlinx.parcelize.Parcelize

@Parcelize
data class Single(
    val searchId: String,
    val timestamp: String?,
    val pushId: String?,
) : AdDetailDao()
