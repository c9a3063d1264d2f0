package usecases

/**
 * The main screen's tracking set-up: the installation, the login service and the social sign-in
 * service, held by [app.core.MultiPurposeHelper] (its three-service constructor).
 */
typealias TrackingUseCase = app.core.MultiPurposeHelper
