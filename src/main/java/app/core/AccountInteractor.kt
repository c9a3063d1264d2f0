package app.core

import app.concurrency.SchedulerProvider
import app.storage.LoginStorage
import io.sentry.internal.debugmeta.c_2

/** The account of [account] (the stored login), kept in sync through [client] on [schedulers]. */
class AccountInteractor(val account: LoginStorage, val client: c_2, val schedulers: SchedulerProvider)
