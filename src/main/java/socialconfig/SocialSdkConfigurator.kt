package socialconfig

import socialsdk.SdkSettings

/**
 * Reads the social SDK configuration that the application set up at start.
 */
object SocialSdkConfigurator {

    val isConfigured: Boolean
        get() = !SdkSettings.applicationId.isNullOrEmpty()
}
