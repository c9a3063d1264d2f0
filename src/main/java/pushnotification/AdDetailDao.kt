package pushnotification

import android.os.Parcelable

/**
 * What a search push carries to the launch screen: one search ([Single]) or a group of them
 * ([Grouped]).
 */
sealed class AdDetailDao : Parcelable
