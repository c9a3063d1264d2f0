package app.handlers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator

/**
 * A user property with its typed value, in the safe-parcel layout that ParcelCreator(17) reads
 * back. At most one of the value fields is set.
 */
class MeasurementRecord(
    /** Field 1: the layout version. */
    @JvmField val version: Int,
    /** Field 2: the property name. */
    @JvmField val name: String?,
    /** Field 3: when the property was set, in milliseconds. */
    @JvmField val timestamp: Long,
    /** Field 4: the value when it is a whole number. */
    @JvmField val longValue: Long?,
    /** Field 5: only read from older parcels; the writer no longer sends it. */
    @JvmField val floatValue: Float?,
    /** Field 6: the value when it is text. */
    @JvmField val stringValue: String?,
    /** Field 7: the origin that set the property. */
    @JvmField val origin: String?,
    /** Field 8: the value when it is a decimal number. */
    @JvmField val doubleValue: Double?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelCreator.writeRecord(this, dest)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<MeasurementRecord> = ParcelCreator(17) as Parcelable.Creator<MeasurementRecord>
    }
}
