// Stand-in for the social login SDK's global settings; that SDK is not available to the build.
package socialsdk

/**
 * Global settings of the social SDK: debug mode, the enabled logging behaviours and the app's
 * credentials.
 */
object SdkSettings {

    @Volatile
    @JvmStatic
    var isDebugEnabled: Boolean = false

    @JvmStatic
    val loggingBehaviors: HashSet<SdkLoggingBehavior> = HashSet()

    @Volatile
    @JvmStatic
    var applicationId: String? = null

    @Volatile
    @JvmStatic
    var clientToken: String? = null
}
