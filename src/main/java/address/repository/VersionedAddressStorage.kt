package address.repository

import address.storage.AddressStorage

internal class VersionedAddressStorage(
    private val storage: AddressStorage
) : AddressStorage by storage {

    init {
        // Data stored with an older version is dropped
        if (storage.getVersion() < 1) {
            clear()
            setCurrentVersion()
        }
    }
}
