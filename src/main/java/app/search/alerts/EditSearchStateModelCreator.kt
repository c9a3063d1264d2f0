/*
 * Rebuilds an EditSearchStateModel from a parcel by reading fields in exactly the order
 * EditSearchStateModel.writeToParcel writes them, so any change to one side must be mirrored in
 * the other.
 */
package app.search.alerts

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class EditSearchStateModelCreator : Parcelable.Creator<EditSearchStateModel> {
    /**
     * Booleans come as ints, where any nonzero value is true. The nullable isActiveSearchChecked
     * and status come as a presence int first: 0 means null and nothing more is read, otherwise
     * the value follows in a second int.
     */
    override fun createFromParcel(parcelIn: Parcel): EditSearchStateModel {
        // The search must be present; a null parcelable throws at the !! assertion.
        return EditSearchStateModel(
            search = parcelIn.readParcelable(EditSearchStateModel::class.java.classLoader)!!,
            hasSearchTitleError = parcelIn.readInt() != 0,
            hasImmediateAlertsError = parcelIn.readInt() != 0,
            hasDailyAlertsError = parcelIn.readInt() != 0,
            isActiveSearchChecked = if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
            isImmediatePushChecked = parcelIn.readInt() != 0,
            isDailyPushChecked = parcelIn.readInt() != 0,
            name = parcelIn.readString(),
            isPushChecked = parcelIn.readInt() != 0,
            isEmailChecked = parcelIn.readInt() != 0,
            orderField = parcelIn.readString(),
            status = if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
            filtersHashCode = parcelIn.readString(),
            lastViewTimestamp = parcelIn.readSerializable() as Date?
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<EditSearchStateModel>(size)
}
