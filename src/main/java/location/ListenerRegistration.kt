package location

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/**
 * Where the location service sends what a request asks for, as written into the request's
 * parcel: [type] names the receiver, then its listener binder, its status callback binder, a
 * pending intent and a tag, each of which may be absent.
 */
class ListenerRegistration(
    val type: Int,
    val listener: IBinder?,
    val callback: IBinder?,
    val pendingIntent: PendingIntent?,
    val tag: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeStrongBinder(listener)
        dest.writeStrongBinder(callback)
        dest.writeTypedObject(pendingIntent, flags)
        dest.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<ListenerRegistration> {
        override fun createFromParcel(source: Parcel): ListenerRegistration = ListenerRegistration(
            source.readInt(),
            source.readStrongBinder(),
            source.readStrongBinder(),
            source.readTypedObject(PendingIntent.CREATOR),
            source.readString(),
        )

        override fun newArray(size: Int): Array<ListenerRegistration?> = arrayOfNulls(size)
    }
}
