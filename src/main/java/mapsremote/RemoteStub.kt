package mapsremote

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.internal.maps.zza

/**
 * Client side of a maps service interface reached through [binder]: each call writes its
 * arguments into a parcel from [obtainParcel] (which already holds the interface token) and sends
 * it with the call's transaction code.
 */
open class RemoteStub(binder: IBinder, descriptor: String) : zza(binder, descriptor) {

    /** A new parcel for the arguments of one call, starting with the interface token. */
    fun obtainParcel(): Parcel = zza()

    /**
     * Sends [data] as call [code] and returns the reply, positioned at the result; [data] is
     * recycled, the caller recycles the reply.
     */
    @Throws(RemoteException::class)
    fun transactForResult(data: Parcel, code: Int): Parcel = zzJ(code, data)

    /** Sends [data] as call [code], which has no result; both parcels are recycled. */
    @Throws(RemoteException::class)
    fun transact(data: Parcel, code: Int) {
        zzc(code, data)
    }
}
