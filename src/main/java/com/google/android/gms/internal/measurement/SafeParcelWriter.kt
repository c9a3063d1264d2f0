package com.google.android.gms.internal.measurement

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/**
 * Writes safe-parcelled objects field by field; the short names are those of [T1_2].
 */
object SafeParcelWriter {

    /**
     * Begins an object with header id [id]; returns the position that [finishObjectHeader] needs.
     */
    @JvmStatic
    fun L(parcel: Parcel, id: Int): Int = T1_2.L(parcel, id)

    @JvmStatic
    fun beginObject(parcel: Parcel, id: Int): Int = T1_2.L(parcel, id)

    @JvmStatic
    fun finishObjectHeader(parcel: Parcel, start: Int) = T1_2.N(parcel, start)

    @JvmStatic
    fun endObject(parcel: Parcel, start: Int) = T1_2.N(parcel, start)

    /**
     * Writes the header of a fixed-size field; the caller writes the [size] bytes that follow.
     */
    @JvmStatic
    fun O(parcel: Parcel, id: Int, size: Int) = T1_2.O(parcel, id, size)

    @JvmStatic
    fun writeFieldHeader(parcel: Parcel, id: Int, size: Int) = T1_2.O(parcel, id, size)

    /**
     * A null array writes nothing, so the reader leaves the field null.
     */
    @JvmStatic
    fun B(parcel: Parcel, id: Int, value: ByteArray?) {
        if (value != null) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(parcel, id, value, false)
        }
    }

    @JvmStatic
    fun writeParcelableField(parcel: Parcel, id: Int, value: Parcelable?, flags: Int) = T1_2.F(parcel, id, value, flags)

    @JvmStatic
    fun writeBinderField(parcel: Parcel, id: Int, value: IBinder?) = T1_2.D(parcel, id, value)
}
