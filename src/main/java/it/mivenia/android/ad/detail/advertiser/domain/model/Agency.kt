/*
 * Agency details as a mutable, Parcelable data class. Most fields are nullable strings, plus a
 * schedule, a phone list and two flags. The helper methods answer whether usable coordinates or
 * any phones exist. writeToParcel and CREATOR.createFromParcel must handle the fields in one
 * identical order. The nested AgencySchedule and each Phone delegate to their own parcel methods.
 * The optional schedule is preceded by a presence flag, and the phone list by its count.
 */
package it.mivenia.android.ad.detail.advertiser.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class Agency(
    var logo: String? = null,
    var address: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    val isAgency: Boolean = false,
    val name: String? = null,
    val orari: String? = null,
    var idagenzia: String? = null,
    var courtid: String? = null,
    var courtName: String? = null,
    var city: String? = null,
    var schedule: AgencySchedule? = null,
    var phones: ArrayList<Phone> = arrayListOf(),
    var hasVisitButton: Boolean = false,
    var agencyUuid: String? = null,
) : Parcelable {
    //region Methods [Public]

    /**
     * Add a new phone to this agency.
     */
    fun addPhone(phone: Phone) {
        // Mutates the shared phones list in place, so any holder of the same list reference sees
        // the addition.
        phones.add(phone)
    }

    /**
     * Has this agency a valid latitude/longitude fields.
     */
    fun hasCoordinates(): Boolean {
        // Only null and the exact strings "0" and "0.0" count as missing. For example, latitude
        // "0.00" or "" still returns true, and if either coordinate fails, the result is false.
        return latitude != null &&
            !latitude.equals("0") &&
            !latitude.equals("0.0") &&
            longitude != null &&
            !longitude.equals("0") &&
            !longitude.equals("0.0")
    }

    /**
     * Has at least one of the phone configured for this agency.
     *
     * @return  `true` if has phones, `false` otherwise.
     */
    fun hasPhones() = phones.isNotEmpty()

    //endregion

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the positional argument order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(address)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        // Booleans are written as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isAgency) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(orari)
        parcel.writeString(idagenzia)
        parcel.writeString(courtid)
        parcel.writeString(courtName)
        parcel.writeString(city)
        // The property is copied to a local val so the null check smart-casts it, since the
        // property is a mutable var.
        val schedule = this.schedule
        // A 0 or 1 flag tells the reader whether schedule data follows.
        if (schedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }
        val phones = this.phones
        // The count is written before the items so the reader knows how many Phone entries to read
        // back.
        parcel.writeInt(phones.size)
        phones.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasVisitButton) 1 else 0)
        parcel.writeString(agencyUuid)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Agency> {
        override fun createFromParcel(parcel: Parcel): Agency {
            return Agency(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AgencySchedule.CREATOR.createFromParcel(parcel),
                ArrayList<Phone>().apply {
                    // Reads the count first, then exactly that many Phone entries. A count of 0
                    // gives an empty list.
                    repeat(parcel.readInt()) {
                        add(Phone.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Agency?> {
            return arrayOfNulls(size)
        }
    }
}
