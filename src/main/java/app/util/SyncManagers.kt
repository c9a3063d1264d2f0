package app.util

import android.content.Context
import app.sync2.SyncScheduler
import startup.ContextProviders

/** The scheduler of the background sync, built over the app's WorkManager. */
fun Context.getSyncManager(): SyncScheduler = ContextProviders.provide(this)
