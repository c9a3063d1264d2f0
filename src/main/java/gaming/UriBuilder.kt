package gaming

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

/** Builds the https URIs of the Facebook dialogs opened in a custom tab. */
object UriBuilder {

    /** https://[authority]/[path] with [parameters] as the query; null values are left out. */
    @JvmStatic
    fun buildUri(authority: String, path: String, parameters: Bundle?): Uri =
        Utility.buildUri(authority, path, parameters)

    /** The host of the Facebook dialogs, for the domain the SDK is set to. */
    @JvmStatic
    fun getDialogAuthority(): String = ServerProtocol.getDialogAuthority()
}
