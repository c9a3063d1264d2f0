package Q6

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/**
 * The binder a Play services call answers on: the status it is sent completes [source] with null
 * on success, or fails it with the matching ApiException.
 */
class d_2(@JvmField val source: n7.k_2) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else Status.RESULT_INTERNAL_ERROR
        if (status.isSuccess) {
            source.trySetResult(null)
        } else {
            source.trySetException(ApiException(status))
        }
        return true
    }
}
