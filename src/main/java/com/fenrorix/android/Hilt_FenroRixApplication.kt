package com.fenrorix.android

import app.delegate.BatchSizer
import app.di.AppComponent2
import app.di.ApplicationModule
import components.GeneratedComponentOwner
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import it.mivenia.android.presentation.BaseApplication
import modules.UtilsModule

/**
 * Hilt base of [FenroRixApplication]: owns the application's singleton component and runs the
 * injection once, before the application's onCreate.
 */
abstract class Hilt_FenroRixApplication : BaseApplication(), GeneratedComponentOwner {

    private var injected = false

    /**
     * The singleton component is built on first use, from this application.
     */
    private val componentManager = ApplicationComponentManager {
        AppComponent2(ApplicationModule(this), UtilsModule(), BatchSizer(20))
    }

    fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate() {
        hiltInternalInject()
        super.onCreate()
    }

    /**
     * Builds the component the first time only; later calls do nothing.
     */
    protected fun hiltInternalInject() {
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }
}
