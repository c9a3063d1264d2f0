package user

import app.config.AppConfig

/**
 * What the registration screen asks of the app's user settings: the app configuration, which the
 * view model is built with.
 */
typealias UserRepository = AppConfig

/** The address a user whose account is disabled is told to write to: the configured support email. */
fun UserRepository.contactEmail(): String = getSupportEmail()
