package usecases

/**
 * The main screen's notification settings use case: the notification helper's wrapper and the
 * config reader, held by [app.core.ProfileHelper] (its source, target and flag constructor).
 */
typealias NotificationUseCase = app.core.ProfileHelper
