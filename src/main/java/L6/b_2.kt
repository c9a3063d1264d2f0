package L6

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/**
 * The binder a FIDO2 Play services call answers on: the call's status completes [source] with
 * null on success, or fails it with the matching ApiException.
 */
class b_2(@JvmField val source: n7.k_2) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else Status.RESULT_INTERNAL_ERROR
        if (status.isSuccess) {
            source.trySetResult(null)
        } else {
            source.trySetException(ApiException(status))
        }
        return true
    }

    companion object {
        /** The interface token of the FIDO2 result callback. */
        const val DESCRIPTOR = "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks"
    }
}
