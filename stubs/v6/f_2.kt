// Stand-in for the client of Play services' Block Store restore-credential service (the channel to
// the Google Play services app on a device), which no served library exposes under this name. With
// no such app here the client never connects, so asking for its service fails.
package v6

import android.os.DeadObjectException

/** A connection to the restore-credential service of Play services. */
open class f_2 {

    /** The service's interface; fails, as no service is connected. */
    @Throws(DeadObjectException::class)
    fun n(): Any = throw DeadObjectException()
}
