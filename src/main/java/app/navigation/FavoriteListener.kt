package app.navigation

/**
 * Favourites role of the activity hosting the search results.
 */
interface FavoriteListener
