// Stand-in for Play services' sign-in loader (the loader the sign-in hub activity waits on while
// every API client of the process finishes signing in), which no served library exposes under this
// name. No API client signs in through Play services here, so the load ends at once with no data.
package j7

import android.content.Context
import androidx.loader.content.AsyncTaskLoader

/** The loader of the sign-in hub [context], over the API [clients] of the process. */
class f_2(context: Context, private val clients: Set<*>) : AsyncTaskLoader<Void?>(context) {

    override fun onStartLoading() {
        forceLoad()
    }

    /** Waits for no client: none signs in here. */
    override fun loadInBackground(): Void? = null
}
