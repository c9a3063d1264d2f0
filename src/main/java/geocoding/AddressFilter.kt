package geocoding

import android.location.Address

/** Keeps only the geocoded addresses that can be shown. */
object AddressFilter {

    /** The address when it has a first address line to show, else null. */
    @JvmField
    val defaultFilter: (Address?) -> Address? = { address ->
        address?.takeIf { it.maxAddressLineIndex >= 0 && !it.getAddressLine(0).isNullOrBlank() }
    }
}
