package app.repository

/** The app's ads, under the name the value lookups take it by; same as [ad2.AdRepository]. */
typealias AdRepository = ad2.AdRepository
