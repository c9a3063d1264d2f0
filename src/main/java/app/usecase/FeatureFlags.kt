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
}
