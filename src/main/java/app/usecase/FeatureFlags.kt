package app.usecase

/**
 * The app's feature switches that are read from the app configuration.
 */
object FeatureFlags {

    /** The one instance. */
    @JvmStatic
    fun getInstance(): FeatureFlags = this

    /**
     * Whether the screens send their navigation breadcrumb route to the main screen; it is an
     * experimental feature, on only when the configuration enables those.
     */
    fun isNavBreadcrumbEnabled(): Boolean = AppServiceLocator.getConfig().isExperimentalFeaturesEnabled()

    /**
     * Whether listing rows show their contact buttons (message, book a visit, call). The app
     * configuration has no switch of its own for them, so, like the breadcrumb route, they are on
     * only when the configuration enables experimental features.
     */
    fun isContactButtonsEnabled(): Boolean = AppServiceLocator.getConfig().isExperimentalFeaturesEnabled()

    /**
     * The switch named [key] (such as "contact_advertiser_consent"), as a [Success] holding a
     * Boolean. The app configuration has no entry per switch, so each one counts as an
     * experimental feature: on only when the configuration enables those.
     */
    suspend fun fetchDataSuspend(key: String): Any? =
        Success(AppServiceLocator.getConfig().isExperimentalFeaturesEnabled())
}
