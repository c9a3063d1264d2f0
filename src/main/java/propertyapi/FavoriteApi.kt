package propertyapi

/**
 * Retrofit service of the favourite ad endpoints.
 */
interface FavoriteApi
