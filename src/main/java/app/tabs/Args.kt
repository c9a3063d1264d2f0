/*
 * Carries a tab list and an optional entry point through a Parcel; its creator reads them back.
 */
package app.tabs

import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint

data class Args(
        val tabs: ArrayList<Parcelable?>,
        val entryPoint: EntryPoint?
): Parcelable{
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes the count first so the reader knows how many tab entries follow.
                dest.writeInt(tabs.size)
                tabs.forEach { dest.writeParcelable(it, flags) }
                dest.writeParcelable(entryPoint, flags)
        }
        companion object {
                /**
                 * Kind 1 makes the shared creator rebuild Args.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = TabsParcelCreator(1) as Parcelable.Creator<Args>
        }
}
