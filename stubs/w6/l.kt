// Stand-in for Play services' messenger IPC client, one per process. The Play services process
// can't be reached from this build, so every request fails with SERVICE_NOT_AVAILABLE, the answer
// the real client gives when the service is missing.
package w6

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class l private constructor(private val context: Context) {
    /** The id the next request gets; read and incremented under this client's lock. */
    @JvmField
    var a: Int = 0

    /** Sends [request] and answers with its outcome. */
    fun m(request: k_2): Task<Void> = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        @Volatile
        private var instance: l? = null

        /** The process's client, created on first use. */
        @JvmStatic
        fun l(context: Context): l =
            instance ?: synchronized(this) {
                instance ?: l(context.applicationContext ?: context).also { instance = it }
            }
    }
}
