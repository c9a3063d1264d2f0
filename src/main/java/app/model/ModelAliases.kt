package app.model

import android.os.Parcel
import app.parcel3.ParcelableFactory

/** The agency models under the names used by the agency detail. */
typealias Agent2 = Agent

typealias Location2 = Location

typealias Phone2 = Phone

/** Reads an agent written by [Agent.writeToParcel]. */
fun Agent2(parcel: Parcel): Agent = ParcelableFactory(12).createFromParcel(parcel) as Agent

/** Reads a location written by [Location.writeToParcel]. */
fun Location2(parcel: Parcel): Location = ParcelableFactory(13).createFromParcel(parcel) as Location

/** Reads a phone written by [Phone.writeToParcel]. */
fun Phone2(parcel: Parcel): Phone = ParcelableFactory(14).createFromParcel(parcel) as Phone

/** Reads a schedule day written by [ScheduleDay.writeToParcel]. */
fun ScheduleDay(parcel: Parcel): ScheduleDay = ParcelableFactory(15).createFromParcel(parcel) as ScheduleDay
