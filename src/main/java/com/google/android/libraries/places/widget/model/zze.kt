/*
 * Reads a zzf back in a fixed order: a zzc parcelable, a string, a zzh parcelable, then a string.
 * Each value is fed through the zzd call chain, and zze() gives the result, so the read order must
 * match the write order.
 */
package com.google.android.libraries.places.widget.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/** Creator for [zzf] that reads its parts from the parcel and assembles them through the builder. */
class zze : Parcelable.Creator<zzf> {

  override fun createFromParcel(parcel: Parcel): zzf {
    val sdkVersion = Build.VERSION.SDK_INT
    return zzd()
      .zza(
        if (sdkVersion >= 33) {
          // API 33 and above use the type-checked readParcelable overload, and older levels use
          // the class-loader-only form.
          parcel.readParcelable(zzc::class.java.classLoader, zzc::class.java)
        } else {
          parcel.readParcelable<zzc>(zzc::class.java.classLoader)
        }
      )
      .zzb(parcel.readString())
      .zzc(
        if (sdkVersion >= 33) {
          parcel.readParcelable(zzh::class.java.classLoader, zzh::class.java)
        } else {
          parcel.readParcelable<zzh>(zzh::class.java.classLoader)
        })
      .zzd(parcel.readString())
      .zze()
  }

  override fun newArray(size: Int): Array<zzf?> {
    return arrayOfNulls(size)
  }
}
