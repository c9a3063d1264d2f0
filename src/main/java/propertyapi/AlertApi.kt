package propertyapi

/**
 * Retrofit service of the saved-search alert endpoints.
 */
interface AlertApi
