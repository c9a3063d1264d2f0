package monitoring

import android.content.Context
import app.helpers.LocaleProvider
import io.sentry.clientreport.a_2

/** The crash reporting and locale services the search screens are built with. */
object MonitoringModule {

    /** Reports the failures of [context]'s screens. */
    fun crashReporter(context: Context): a_2 = a_2(context.applicationContext as Any?)

    /** The language the app talks to the server in. */
    @Suppress("UNUSED_PARAMETER")
    fun localeProvider(context: Context): LocaleProvider = LocaleProvider
}
