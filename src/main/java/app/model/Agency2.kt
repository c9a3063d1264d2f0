/*
 * Holds an agency's detail data and flattens it into an Android Parcel and back. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. Each nullable value goes behind a 0/1 presence int. Each list adds a size int before its
 * items, and each item is written and rebuilt by its own Agent2, Phone2 or ScheduleDay code. The
 * agents, phones and schedule lists are also passed to the AgencyDetailUiModel superclass.
 */
package app.model

import android.os.Parcelable

data class Agency2(
    override val agencyId: String,
    override val name: String,
    override val url: String,
    override val description: String,
    override val keyUrl: String,
    override val constructorFlag: Int,
    override val address: String?,
    override val agents: ArrayList<Agent2>?,
    override val logo: String?,
    override val location: Location2?,
    override val partnership: String?,
    override val phones: ArrayList<Phone2>?,
    override val realEstateCount: Int?,
    override val realEstateSoldCount: Int?,
    override val timeContract: Int?,
    override val website: String?,
    override val schedule: ArrayList<ScheduleDay>?
) : AgencyDetailUiModel(agents, phones, schedule) {
	
	/**
	 * Returns 0, meaning no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int = 0

	override fun toString(): String =
		"Agency(agencyId=$agencyId, name=$name, url=$url, description=$description, keyUrl=$keyUrl, " +
			"constructorFlag=$constructorFlag, address=$address, agents=$agents, logo=$logo, " +
			"location=$location, partnership=$partnership, phones=$phones, realEstateCount=$realEstateCount, " +
			"realEstateSoldCount=$realEstateSoldCount, timeContract=$timeContract, website=$website, " +
			"schedule=$schedule)"
	
	override fun writeToParcel(parcel: android.os.Parcel, flags: Int) = with(parcel) {
		writeString(agencyId)
		writeString(name)
		writeString(url)
		writeString(description)
		writeString(keyUrl)
		writeInt(constructorFlag)
		writeString(address)
		// A null list writes only 0. Otherwise it writes 1, the size and then each agent, so two
		// agents give 1, 2, agent, agent, and an empty list gives 1, 0 and reads back as empty,
		// not null.
		if (agents == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(agents.size)
			for (agent in agents) {
				agent.writeToParcel(this, flags)
			}
		}
		writeString(logo)
		if (location == null) {
			writeInt(0)
		} else {
			writeInt(1)
			location.writeToParcel(this, flags)
		}
		writeString(partnership)
		if (phones == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(phones.size)
			for (phone in phones) {
				phone.writeToParcel(this, flags)
			}
		}
		// Nullable ints use the same flag: null writes 0 alone, while 5 writes 1 then 5, so the
		// reader must consume the flag before the value.
		if (realEstateCount == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(realEstateCount)
		}
		if (realEstateSoldCount == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(realEstateSoldCount)
		}
		if (timeContract == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(timeContract)
		}
		writeString(website)
		if (schedule == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(schedule.size)
			for (scheduleDay in schedule) {
				scheduleDay.writeToParcel(this, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<Agency2> {
		override fun createFromParcel(parcel: android.os.Parcel): Agency2 {
			return with(parcel) {
				// Arguments are read by position in exactly the order writeToParcel wrote them.
				// Adding, removing or reordering a field on one side only shifts every later read.
				// The five required strings become empty when the parcel holds null.
				Agency2(
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readInt(),
					readString(),
					if (readInt() == 0) null else {
						arrayListOf<Agent2>().apply {
							// Inside apply, this is the list being filled, so this@with names the
							// parcel. The size is read once when the range is built, before any
							// agent is read.
							for (i in 0 until readInt()) add(Agent2(this@with))
						}
					},
					readString(),
					if (readInt() == 0) null else Location2(this),
					readString(),
					if (readInt() == 0) null else {
						arrayListOf<Phone2>().apply {
							for (i in 0 until readInt()) add(Phone2(this@with))
						}
					},
					if (readInt() == 0) null else readInt(),
					if (readInt() == 0) null else readInt(),
					if (readInt() == 0) null else readInt(),
					readString(),
					if (readInt() == 0) null else {
						arrayListOf<ScheduleDay>().apply {
							for (i in 0 until readInt()) add(ScheduleDay(this@with))
						}
					}
				)
			}
		}

		override fun newArray(size: Int): Array<Agency2?> = arrayOfNulls(size)
	}
}
