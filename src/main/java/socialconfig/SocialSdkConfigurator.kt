package socialconfig

/**
 * Configures the social login SDK; the application keeps it as a field and sets the SDK up from
 * its configuration at start.
 */
object SocialSdkConfigurator
