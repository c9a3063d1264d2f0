/*
 * A Parcelable pairing one MetroLine with its stations. It writes the line, then the station
 * count, then each station in list order. Reading is left to ParcelCreator(13), which has to
 * follow the same order.
 */
package metro

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import it.mivenia.android.geo.metro.data.database.model.MetroLine
import it.mivenia.android.geo.metro.data.database.model.MetroStation

data class MetroModel(
    val metroLine: MetroLine,
    val metroStations: ArrayList<MetroStation>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        metroLine.writeToParcel(this, flags)
        // The count tells the reader how many stations follow. An empty list writes 0 and nothing
        // after it.
        writeInt(metroStations.size)
        metroStations.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MetroModel> = ParcelCreator(13) as Parcelable.Creator<MetroModel>
    }
}
