package model

/**
 * The application's feature flags: the flag services, queried in order, over the defaults.
 */
typealias AppFlagsProvider = app.core.ProfileHelper
