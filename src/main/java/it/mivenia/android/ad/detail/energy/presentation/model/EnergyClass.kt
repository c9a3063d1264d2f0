package it.mivenia.android.ad.detail.energy.presentation.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.ad.detail.domain.model.Consumption
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.parcel3.ParcelableCreator

/**
 * Energy certification data model. Use this data class to carry energy certification info,
 * please also note this object is parcelable, it can be passed around in your activity navigation.
 *
 * @property consumptions       consumption list.
 * @property features           feature list.
 */
@KeepGsonModel
data class EnergyClass(
    val consumptions: List<Consumption>,
    val features: List<Feature>
) : Parcelable {

    /**
     * Mark as empty in case of both collections are empty.
     */
    internal val isEmpty: Boolean
        get() = consumptions.isEmpty() && features.isEmpty()

    /*
     * Parcelable
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes each list as a count followed by its items; CREATOR must read back in the same
        // order and count.
        parcel.writeInt(consumptions.size)
        for (consumption in consumptions) {
            consumption.writeToParcel(parcel, flags)
        }
        parcel.writeInt(features.size)
        for (feature in features) {
            feature.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no special contents flag.
     */
    override fun describeContents(): Int = 0

    /**
     * CREATOR must be a static field named CREATOR for the framework to find it, hence JvmField.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyClass> =
            ParcelableCreator(0) as Parcelable.Creator<EnergyClass>
    }
}
