package remote

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import taskresults.TaskCompletion

/**
 * The binder a Play services call answers on: its call [kind] carries the call's status, which
 * completes [completion] with null on success or with the matching ApiException.
 */
class ResultCallback(
    @JvmField val kind: Int,
    @JvmField val completion: TaskCompletion
) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != kind) {
            return super.onTransact(code, data, reply, flags)
        }
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else Status.RESULT_INTERNAL_ERROR
        TaskUtil.setResultOrApiException(status, null, completion)
        return true
    }
}
