package userdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What is already known of a user who starts signing up, for example from a social login: the
 * registration form is prefilled with it and the email step is skipped.
 */
@Parcelize
data class InitialUserData(
    val email: String?,
    val name: String?,
    val surname: String?
) : Parcelable
