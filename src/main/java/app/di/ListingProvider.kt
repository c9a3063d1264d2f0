package app.di

/**
 * Gives a screen the listing module it was injected with, built on first request.
 */
typealias ListingProvider = javax.inject.Provider<ListingModule>
