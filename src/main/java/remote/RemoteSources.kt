package remote

import android.content.Context
import app.delegate.BatchSizer
import app.usecase.AppServiceLocator
import io.sentry.internal.debugmeta.c_2

/** The remote sources of the locality screens. */
object RemoteSources {

    /**
     * The remote side of the saved searches: the app's configuration, its remote flags and the
     * dispatchers of the search calls (the application of [context] must be running).
     */
    @JvmStatic
    fun create(context: Context): RemoteSearchSource =
        RemoteSearchSource(AppServiceLocator.config, AppServiceLocator.appFlags.delegate as c_2, BatchSizer(20))
}
