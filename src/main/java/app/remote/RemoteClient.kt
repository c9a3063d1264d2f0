package app.remote

import androidx.compose.ui.unit.Density
import app.animation.ConfigStore
import io.sentry.internal.debugmeta.c_2

/**
 * The Sentry client of the application: [transport] sends the events, [config] holds the options
 * it was built from and [density] the screen density of the application context.
 */
class RemoteClient(val transport: c_2, val config: ConfigStore, val density: Density)
