package ads.list

import android.os.Parcel
import android.os.Parcelable

/**
 * The collection name being typed, its length and the most characters allowed.
 */
data class CollectionNameInputUiState(
    val name: String?,
    val length: Int,
    val maxLength: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Same order as ParcelCreator reads: the name, then the two counts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(length)
        dest.writeInt(maxLength)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(1) as Parcelable.Creator<CollectionNameInputUiState>
    }
}
