/*
 * Carries a collection type, a tab position, an optional search mode and an entry point through a
 * Parcel.
 */
package app.tabs

import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint
import search2.ModeEnum

data class Extra(
    val collectionType: Int,
    val tabPosition: Int,
    val searchesFilter: ModeEnum?,
    val entryPoint: EntryPoint,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(collectionType)
        dest.writeInt(tabPosition)
        // A 0 marker stands for a null filter. Otherwise a 1 is followed by the enum name, which
        // the reader turns back with valueOf.
        if (searchesFilter == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(searchesFilter.name)
        }
        // The reader requires this to be non-null when it reads it back.
        dest.writeParcelable(entryPoint, flags)
    }
    companion object {
        /**
         * Kind 0 makes the shared creator rebuild Extra.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Extra> = TabsParcelCreator(0) as Parcelable.Creator<Extra>
    }
}
