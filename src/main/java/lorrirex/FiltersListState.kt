package lorrirex

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.maps.model.LatLng

/**
 * A field's planting settings in the safe-parcel field layout read back by
 * [SwitchingParcelCreator] kind 0: 2 the locations, 3 the irrigation types (a plain list), 4 the
 * seeding coefficient, 5 to 7 the irrigation window and coefficient, 8 to 10 the flags, 11 the
 * row spacing mode and 12 the crop types.
 */
class FiltersListState(
    @JvmField val locations: ArrayList<LatLng>?,
    @JvmField val irrigationTypes: ArrayList<Any?>,
    @JvmField val seedingCoef: Float,
    @JvmField val irrigationStart: Int,
    @JvmField val irrigationEnd: Int,
    @JvmField val irrigationCoefficient: Float,
    @JvmField val isNightIrrigationEligible: Boolean,
    @JvmField val isEastWest: Boolean,
    @JvmField val isNorthSouth: Boolean,
    @JvmField val rowSpacingMode: Int,
    @JvmField val cropTypes: ArrayList<SelectionStrategy>?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        locations?.let { SafeParcelWriter.writeTypedList(dest, 2, it, false) }
        SafeParcelWriter.writeList(dest, 3, irrigationTypes, false)
        SafeParcelWriter.writeFloat(dest, 4, seedingCoef)
        SafeParcelWriter.writeInt(dest, 5, irrigationStart)
        SafeParcelWriter.writeInt(dest, 6, irrigationEnd)
        SafeParcelWriter.writeFloat(dest, 7, irrigationCoefficient)
        SafeParcelWriter.writeBoolean(dest, 8, isNightIrrigationEligible)
        SafeParcelWriter.writeBoolean(dest, 9, isEastWest)
        SafeParcelWriter.writeBoolean(dest, 10, isNorthSouth)
        SafeParcelWriter.writeInt(dest, 11, rowSpacingMode)
        cropTypes?.let { SafeParcelWriter.writeTypedList(dest, 12, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltersListState> = SwitchingParcelCreator(0)
    }
}
