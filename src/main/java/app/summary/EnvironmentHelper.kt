package app.summary

/** The runtime helper of the search and ad mappers: the application's localized formatter. */
typealias EnvironmentHelper = LocalizedFormatter
