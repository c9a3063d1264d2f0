package address.storage

import it.mivenia.android.geocoder.address.model.Address

/**
 * Store of the addresses the user searched recently, most recent first, with the version of the
 * stored data.
 */
interface AddressStorage {
    fun setCurrentVersion()

    fun addAddress(address: Address)

    fun getAddresses(): List<Address>

    fun clear()

    fun getVersion(): Int
}
