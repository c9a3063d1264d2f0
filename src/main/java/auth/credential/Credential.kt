package auth.credential

import android.os.Parcelable
import app.ui.icons.CredentialType

/**
 * One entry of an ad's media section: its content, its kind and the icon shown for it.
 */
interface Credential : Parcelable {
    val data: Any?
    val type: CredentialType
    val icon: Int
}
