/*
 * Holds an area's line width, which defaults to 5, and two optional colours, and writes them to a
 * Parcel. Each nullable colour is written as a flag followed by its value. For example, a null
 * fillColor with strokeColor 7 writes 0, 1, 7, then the width.
 */
package it.mivenia.android.search.area.domain.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ModelCreator

open class AreaStyle(
    var width: Float = 5f,
    var fillColor: Int? = null,
    var strokeColor: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fillColor
            ?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

        strokeColor
            ?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

        parcel.writeFloat(width)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AreaStyle> = ModelCreator(20) as Parcelable.Creator<AreaStyle>
    }
}
