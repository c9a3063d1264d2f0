package app.handlers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.internal.measurement.SafeParcelWriter
import com.google.android.gms.internal.measurement.T1_2

/**
 * A conditional user property: the property to set, the event that triggers it, how long it waits
 * and lives, and the events logged when it times out, triggers or expires. ParcelCreator(9) reads
 * it back.
 */
class ExtendedRecord(
    /** Field 2: the app the property belongs to. */
    @JvmField val appId: String?,
    /** Field 3: the origin that set the property. */
    @JvmField val origin: String?,
    /** Field 4: the property and its value. */
    @JvmField val userProperty: MeasurementRecord?,
    /** Field 5: when the property was created, in milliseconds. */
    @JvmField val creationTimestamp: Long,
    /** Field 6: true once the trigger event has been seen. */
    @JvmField val active: Boolean,
    /** Field 7: the event that makes the property active. */
    @JvmField val triggerEventName: String?,
    /** Field 8: logged when the trigger does not come in time. */
    @JvmField val timedOutEvent: EntryRecord?,
    /** Field 9: how long to wait for the trigger, in milliseconds. */
    @JvmField val triggerTimeout: Long,
    /** Field 10: logged when the property becomes active. */
    @JvmField val triggeredEvent: EntryRecord?,
    /** Field 11: how long the property stays once active, in milliseconds. */
    @JvmField val timeToLive: Long,
    /** Field 12: logged when the property expires. */
    @JvmField val expiredEvent: EntryRecord?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObject(dest, 20293)
        T1_2.G(dest, 2, appId)
        T1_2.G(dest, 3, origin)
        T1_2.F(dest, 4, userProperty, flags)
        SafeParcelWriter.writeFieldHeader(dest, 5, 8)
        dest.writeLong(creationTimestamp)
        SafeParcelWriter.writeFieldHeader(dest, 6, 4)
        dest.writeInt(if (active) 1 else 0)
        T1_2.G(dest, 7, triggerEventName)
        T1_2.F(dest, 8, timedOutEvent, flags)
        SafeParcelWriter.writeFieldHeader(dest, 9, 8)
        dest.writeLong(triggerTimeout)
        T1_2.F(dest, 10, triggeredEvent, flags)
        SafeParcelWriter.writeFieldHeader(dest, 11, 8)
        dest.writeLong(timeToLive)
        T1_2.F(dest, 12, expiredEvent, flags)
        SafeParcelWriter.endObject(dest, start)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ExtendedRecord> = ParcelCreator(9) as Parcelable.Creator<ExtendedRecord>
    }
}
