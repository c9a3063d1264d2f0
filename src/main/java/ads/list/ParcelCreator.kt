/*
 * Acts as the Parcelable creator for two types chosen by kind: kind 0 builds AdsCollectionArgs,
 * any other kind CollectionNameInputUiState.
 */
package ads.list

import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint

class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Fields must be read in exactly the order they were written to the parcel.
        0 -> AdsCollectionArgs(parcel.readInt(), parcel.readParcelable<EntryPoint>(AdsCollectionArgs::class.java.classLoader))
        else -> CollectionNameInputUiState(parcel.readString(), parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<AdsCollectionArgs>(size)
        else -> arrayOfNulls<CollectionNameInputUiState>(size)
    }
}
