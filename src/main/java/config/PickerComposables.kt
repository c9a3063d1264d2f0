package config

import app.usecase.AppServiceLocator

/**
 * The web pages of the publishing flow, built from the configured website base url and page paths.
 */
object PickerComposables {

    /** The page that publishes a property for sale. */
    @JvmStatic
    fun sellUrl(): String {
        val config = AppServiceLocator.getConfig()
        return config.websiteBaseUrl + config.salePropertyPath
    }

    /** The page that asks for a property appraisal. */
    @JvmStatic
    fun appraisalUrl(): String {
        val config = AppServiceLocator.getConfig()
        return config.websiteBaseUrl + config.evaluatePropertyPath
    }
}
