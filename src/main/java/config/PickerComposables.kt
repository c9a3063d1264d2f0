package config

import app.usecase.AppServiceLocator

/**
 * The web pages of the publishing flow, built from the configured website base url and page paths.
 */
object PickerComposables {

    /**
     * The page that publishes a listing: the path of the publish page (page type 1, which the
     * publish fragment shows), as the main screen builds it.
     */
    @JvmStatic
    fun sellUrl(): String {
        val config = AppServiceLocator.getConfig()
        return config.websiteBaseUrl + config.languageOverride
    }

    /** The page that asks for a property appraisal. */
    @JvmStatic
    fun appraisalUrl(): String {
        val config = AppServiceLocator.getConfig()
        return config.websiteBaseUrl + config.evaluatePropertyPath
    }
}
