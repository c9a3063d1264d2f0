package geocoding

import android.location.Address

/**
 * Picks one address out of a geocoder's answer; [kind] tells which: 0 takes the first address,
 * the best match. An empty or missing answer gives null.
 */
class AddressMapper(@JvmField val kind: Int) : (List<Address>?) -> Address? {

    override fun invoke(addresses: List<Address>?): Address? = when (kind) {
        0 -> addresses?.firstOrNull()
        else -> throw IllegalArgumentException("Unknown address mapper kind $kind")
    }
}
