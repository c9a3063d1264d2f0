package app.countries

/** The country codes bundled with the app, read from the assets; same as [countrycodes.CountryCodesDiskDataSourceImpl]. */
typealias CountryCodesDataSource = countrycodes.CountryCodesDiskDataSourceImpl
