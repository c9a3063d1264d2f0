/*
 * Parcelable AdDetailDao variant with no fields; a data object, so one shared instance.
 */
package pushnotification

import kotlinx.parcelize.Parcelize

@Parcelize
data object Grouped : AdDetailDao()
