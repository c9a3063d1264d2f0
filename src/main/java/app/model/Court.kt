/*
 * Carries the same agency detail fields as Agency2, plus courtId and courtName, and moves them
 * through an Android Parcel the same way. writeToParcel writes courtId and courtName first, then
 * the agency fields in Agency2's order, with each nullable value behind a 0/1 flag and each list
 * behind its size. CREATOR.createFromParcel reads them back in that order. Unlike Agency2, Court
 * keeps the data class default toString.
 */
package app.model

import android.os.Parcelable

data class Court(
	val courtId: String,
	val courtName: String,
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
	
	override fun describeContents(): Int = 0
	
	/**
	 * The two leading court strings offset every later field, so a Court parcel cannot be read
	 * with Agency2's creator, and an Agency2 parcel cannot be read with Court's.
	 */
	override fun writeToParcel(parcel: android.os.Parcel, flags: Int) = with(parcel) {
		writeString(courtId)
		writeString(courtName)
		writeString(agencyId)
		writeString(name)
		writeString(url)
		writeString(description)
		writeString(keyUrl)
		writeInt(constructorFlag)
		writeString(address)
		// Null writes 0. A list writes 1, its size and each element, so an empty list writes 1, 0
		// and reads back as empty rather than null.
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
		// Null writes only the 0 flag. A value such as 12 writes 1 then 12.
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

	companion object CREATOR : Parcelable.Creator<Court> {
		override fun createFromParcel(parcel: android.os.Parcel): Court {
			return with(parcel) {
				// Seven leading strings are read here: courtId, courtName and the five required
				// agency strings, each turned to empty if null. The read order must match
				// writeToParcel exactly.
				Court(
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readString().orEmpty(),
					readInt(),
					readString(),
					if (readInt() == 0) null else {
						arrayListOf<Agent2>().apply {
							// this@with is the parcel, because this here is the list. The count is
							// read once before the loop body runs.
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

		override fun newArray(size: Int): Array<Court?> = arrayOfNulls(size)
	}
}
