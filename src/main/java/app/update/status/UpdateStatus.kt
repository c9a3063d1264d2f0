package app.update.status

import android.os.Parcelable

/**
 * Why the app asks the user to update: the warning's [title] and [message] (string resources).
 */
sealed class UpdateStatus(val title: Int, val message: Int) : Parcelable
