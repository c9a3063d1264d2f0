package app.di

import app.config.AppConfig
import app.usecase.AppServiceLocator
import io.sentry.internal.debugmeta.c_2

/**
 * The application's graph as the edit-search screen reads it: its config, its network client and
 * the start-up of the application-wide services.
 */
object Injector {

    /** The application's config, with the name of its settings file. */
    @JvmStatic
    fun appComponent(): Component = Component(AppServiceLocator.config)

    /** Starts the application-wide services (once; later calls do nothing new). */
    @JvmStatic
    fun init() {
        AppServiceLocator.initializeApp()
    }

    /** The network of the application, with the client of its remote config flags (the app flags' chain). */
    @JvmStatic
    fun network(): Network = Network(AppServiceLocator.appFlags.target as c_2)

    /** The application's [config]; [settings] names the preferences file its settings are kept in. */
    class Component(config: AppConfig) : AppConfig by config {
        fun settings(): String = "settings"

        /** Whether a search's locality name alone does not count as its place; it counts here. */
        val isLocalityNameIgnored: Boolean
            get() = false
    }

    /** The network the screens' interactors call through [client]. */
    class Network(@JvmField val client: c_2)
}
