package model

import android.os.Parcel
import android.os.Parcelable

/**
 * The media of an ad's gallery: the items, their thumbnails, labels and tags (paired by index),
 * the item the gallery opens on, the kind of its items ([flags]) and whether its pages show the
 * thumbnails ([hideThumbs]). The media pages read it as [it.mivenia.android.media.gallery.model.GalleryModel].
 */
class CredentialData(
    @JvmField val items: ArrayList<*>,
    @JvmField val thumbs: List<*>,
    @JvmField val labels: ArrayList<*>,
    @JvmField val tags: List<*>,
    @JvmField val startPosition: Int,
    @JvmField val flags: Int,
    @JvmField val hideThumbs: Boolean = false,
) : Parcelable {

    /** The labels of the items, as the media pages name them. */
    val imagesLabels: List<*> get() = labels

    /** The tags of the items, as the media pages name them. */
    val imagesTags: List<*> get() = tags

    /** The kind of the items, as the media pages name it. */
    val itemType: Int get() = flags

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(items)
        dest.writeList(thumbs)
        dest.writeList(labels)
        dest.writeList(tags)
        dest.writeInt(startPosition)
        dest.writeInt(this.flags)
        dest.writeInt(if (hideThumbs) 1 else 0)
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
                    source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CredentialData?> = arrayOfNulls(size)
        }
    }
}
