/*
 * A parcelable value with an edit-profile flag; both properties have defaults, so Profile() can be
 * built with no arguments.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import com.fenrorix.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    override val entryPoint: EntryPoint? = null,
    val hasToEditProfile: Boolean = false,
) : ButtonSizes(R.id.profileFragment, "ProfileFragment")
