package location

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import tasks.TaskSource

/**
 * The status callback a location request is sent with (IStatusCallback): the service calls it
 * once with the request's status, and [completion] completes with it: with no result on success,
 * or with the status as an ApiException. [kind] names the request (1: a location request).
 */
class StatusCallback(private val kind: Int, private val completion: TaskSource) : Binder() {

    init {
        attachInterface(null, DESCRIPTOR)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != TRANSACTION_ON_RESULT) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else Status.RESULT_INTERNAL_ERROR
        onResult(status)
        return true
    }

    /** Completes [completion] with [status]. */
    fun onResult(status: Status) {
        if (status.isSuccess) {
            completion.trySetResult(null)
        } else {
            completion.trySetException(ApiException(status))
        }
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback"

        /** The code of the call carrying the status. */
        const val TRANSACTION_ON_RESULT = 1
    }
}
