package sdk

import com.facebook.FacebookSdk

/** Settings of the Facebook SDK the dialogs are built with. */
object SdkSettings {

    /** The Graph API version, such as "v17.0", that dialog paths start with. */
    @JvmStatic
    fun getApiVersion(): String = FacebookSdk.getGraphApiVersion()
}
