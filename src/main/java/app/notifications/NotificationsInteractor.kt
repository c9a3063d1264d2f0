package app.notifications

/** The notifications part of the alerts, built on the schedulers: the target wrapper the alerts use case takes. */
typealias NotificationsInteractor = app.wrapper.TargetWrapper
