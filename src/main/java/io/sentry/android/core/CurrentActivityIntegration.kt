/*
 * After register hooks the application's activity lifecycle, creating, starting or resuming an
 * activity sets it as the holder's current one, and pausing, stopping or destroying it calls the
 * clear that takes that activity; close unhooks the callbacks, then clears the holder outright.
 */
package io.sentry.android.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.sentry.IScopes
import io.sentry.Integration
import io.sentry.SentryOptions
import java.io.Closeable

/**
 * Keeps [CurrentActivityHolder] pointing at the activity in front, so Sentry can attach
 * screenshots and view hierarchies of the current screen.
 */
class CurrentActivityIntegration(private val application: Application) :
    Integration, Closeable, Application.ActivityLifecycleCallbacks {

    override fun register(scopes: IScopes, options: SentryOptions) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun close() {
        application.unregisterActivityLifecycleCallbacks(this)
        // Clearing after unregistering means no callback can set an activity again, so nothing
        // stays held once closed.
        CurrentActivityHolder.getInstance().clearActivity()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        CurrentActivityHolder.getInstance().setActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        CurrentActivityHolder.getInstance().setActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        CurrentActivityHolder.getInstance().setActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        CurrentActivityHolder.getInstance().clearActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        CurrentActivityHolder.getInstance().clearActivity(activity)
    }

    /**
     * Saving instance state does not change which activity is in front, so it leaves the holder
     * alone.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        CurrentActivityHolder.getInstance().clearActivity(activity)
    }
}
