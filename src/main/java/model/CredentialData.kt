package model

import android.os.Parcel
import android.os.Parcelable

/**
 * The media of an ad's gallery: the items, their thumbnails, labels and tags (paired by index),
 * the item the gallery opens on, and its display [flags].
 */
class CredentialData(
    @JvmField val items: ArrayList<*>,
    @JvmField val thumbs: List<*>,
    @JvmField val labels: ArrayList<*>,
    @JvmField val tags: List<*>,
    @JvmField val startPosition: Int,
    @JvmField val flags: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(items)
        dest.writeList(thumbs)
        dest.writeList(labels)
        dest.writeList(tags)
        dest.writeInt(startPosition)
        dest.writeInt(this.flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CredentialData> = object : Parcelable.Creator<CredentialData> {
            override fun createFromParcel(source: Parcel): CredentialData {
                val loader = CredentialData::class.java.classLoader
                @Suppress("DEPRECATION")
                return CredentialData(
                    source.readArrayList(loader)!!,
                    source.readArrayList(loader)!!,
                    source.readArrayList(loader)!!,
                    source.readArrayList(loader)!!,
                    source.readInt(),
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<CredentialData?> = arrayOfNulls(size)
        }
    }
}
