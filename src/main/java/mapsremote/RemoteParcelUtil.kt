package mapsremote

import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

/**
 * Writes and reads the values of calls to a remote service: a nullable parcelable goes as a
 * presence flag (0 or 1) and then its fields; an interface goes as its binder.
 */
object RemoteParcelUtil {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    /**
     * Reads a value written by [writeParcelable]; null when the flag says none was written.
     */
    @JvmStatic
    fun <T> readTyped(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)

    @JvmStatic
    fun writeStrongInterface(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }

    /** Same as [writeStrongInterface]. */
    @JvmStatic
    fun writeInterface(parcel: Parcel, value: IInterface?) = writeStrongInterface(parcel, value)

    /** Same as [writeStrongInterface]. */
    @JvmStatic
    fun writeBinder(parcel: Parcel, value: IInterface?) = writeStrongInterface(parcel, value)
}
