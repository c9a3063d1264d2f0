package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.ad.detail.domain.model.Consumption
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass

/**
 * Creator selected by [kind]: 0 [EnergyClass], read as its writeToParcel wrote it, the count
 * and items of the consumptions, then the count and items of the features.
 */
class ParcelableCreator(private val kind: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            val consumptions = List(parcel.readInt()) { Consumption.CREATOR.createFromParcel(parcel) }
            val features = List(parcel.readInt()) { Feature.CREATOR.createFromParcel(parcel) as Feature }
            EnergyClass(consumptions, features)
        }
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<EnergyClass>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<Any?>
}
