package hometabs

import android.os.Parcelable

/** A tab of the home screen's bottom bar that the main screen is opened on. */
sealed interface HomeTab : Parcelable
