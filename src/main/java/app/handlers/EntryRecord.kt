package app.handlers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator

/**
 * A logged event sent across processes: its name, its parameters, where it came from and when it
 * happened, in the safe-parcel layout that ParcelCreator(12) reads back.
 */
class EntryRecord(
    /** Field 2: the event name. */
    @JvmField val name: String?,
    /** Field 3: the event parameters. */
    @JvmField val params: BundleHolderTwo?,
    /** Field 4: the origin that logged the event. */
    @JvmField val origin: String?,
    /** Field 5: when the event happened, in milliseconds. */
    @JvmField val timestamp: Long,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelCreator.writeEntry(this, dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<EntryRecord> = ParcelCreator(12) as Parcelable.Creator<EntryRecord>
    }
}
