package app.mapdraw2

import address.repository.AddressRepositoryImpl
import app.usecase.Result2
import it.mivenia.android.geocoder.address.model.Address
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Finds the addresses the location picker offers: the ones matching a typed query near a position,
 * and, through [localAddresses], the ones saved on the device.
 */
internal class GetAddressesUseCase(private val repository: AddressRepositoryImpl) {

    /** The addresses saved on the device. */
    val localAddresses: LocalAddresses = LocalAddresses(repository)

    /** The addresses matching [query], searched around [position]. */
    suspend operator fun invoke(query: String, position: LatLng): Result2<List<Address>> =
        repository.searchAddresses(query, position)

    /** The addresses saved on the device, offered again for short queries. */
    class LocalAddresses internal constructor(private val repository: AddressRepositoryImpl) {

        /** Every saved address. */
        suspend fun getAll(): Result2<List<Address>> = repository.getSavedAddresses()

        /** Saves [address]. */
        suspend fun save(address: Address): Result2<Unit> = repository.saveAddress(address)
    }
}
