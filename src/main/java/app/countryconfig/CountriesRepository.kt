package app.countryconfig

/** The recent localities of the country, under the name the deeplink screen's factory uses. */
typealias CountriesRepository = geo.locality.recent.LocalityRepository
