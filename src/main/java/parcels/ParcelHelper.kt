package parcels

/** Constants for writing parcels of remote calls. */
object ParcelHelper {

    /** The flags parcelables are written with for remote calls: none (0, not a return value). */
    const val flags: Int = 0
}
