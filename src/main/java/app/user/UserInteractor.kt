package app.user

import app.concurrency.SchedulerProvider
import app.config.AppConfig
import io.sentry.internal.debugmeta.c_2

/** The signed-in user's data, read with the application's [config] through [client] on [schedulers]. */
class UserInteractor(val config: AppConfig, val client: c_2, val schedulers: SchedulerProvider)
