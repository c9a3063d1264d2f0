package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

@KeepGsonModel
data class Feature(
        val opt: List<Opt> = emptyList(),
        val key: String?,
        val value: String?,
        val label: String? = null,
        val icon: String?  = null
) : Parcelable {
    /**
     * The constructor with defaults as Java callers reach it: each bit of [defaults] set gives that
     * parameter its default (1 [opt], 8 [label], 16 [icon]); [marker] is unused.
     */
    constructor(opt: List<Opt>?, key: String?, value: String?, label: String?, icon: String?, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        if (defaults and 1 != 0 || opt == null) emptyList() else opt, key, value,
        if (defaults and 8 != 0) null else label, if (defaults and 16 != 0) null else icon)

    companion object {
        @JvmField val CREATOR = TypedCreator(9)
    }

    /** Same as [opt]: the options of the feature, such as its badge colour. */
    val opts: List<Opt>
        get() = opt

    /** The kind of the feature, its [key] (such as "isSky" for a visibility flag). */
    val type: String?
        get() = key

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Count first, then each Opt, then four nullable strings; an empty opt list writes 0.
        val _list = opt
        dest.writeInt(_list.size)
        for (_e in _list) {
            _e.writeToParcel(dest, flags)
        }
        dest.writeString(key)
        dest.writeString(value)
        // label and icon default to null, so they are often written as null strings.
        dest.writeString(label)
        dest.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }
}
