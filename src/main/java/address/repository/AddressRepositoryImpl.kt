package address.repository

import app.geocoding.GeocoderRepository
import app.logging.Logger
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.geocoder.address.model.Address
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * @property geocoderDataSource DataSource for interacting with geocoder.
 * @property addressDiskDataSource DataSource for interacting with disk.
 */
internal class AddressRepositoryImpl(
    internal val geocoderDataSource: GeocoderRepository,
    private val addressDiskDataSource: AddressDiskDataSource
) {

    /** The addresses saved on the device by [saveAddress]. */
    suspend fun getSavedAddresses(): Result2<List<Address>> = addressDiskDataSource.getAddressList()

    /** Saves [address] on the device, so later short queries can offer it again. */
    suspend fun saveAddress(address: Address): Result2<Unit> = addressDiskDataSource.saveAddress(address)

    /**
     * Search address by latLng reverse geocoding using Android geocoder.
     *
     * @param latLng the coordinates couple
     * @return the address found
     */
    suspend fun reverseGeocode(latLng: LatLng): Result2<Address> {
        return when (val result = geocoderDataSource.reverseGeocode(latLng)) {
            is Success -> {
                result.data?.let { runCatching { it.toAddress() }.getOrNull() }?.let { Success(it) } ?: ErrorState(NoSuchElementException("No address found at $latLng"))
            }

            is ErrorState -> {
                ErrorState(result.exception)
            }
        }
    }

    /**
     * Search geocoding for the given input.
     *
     * @param input  search input query
     * @param latLng the position used to bias the search
     * @return the list of addresses matching the search
     */
    suspend fun searchAddresses(
        input: String,
        latLng: LatLng
    ): Result2<List<Address>> {
        // Suggestions need the city list, so a failure loading cities fails the whole search
        // without calling searchSuggestions.
        return when (val loadCitiesResult = geocoderDataSource.loadCities()) {
            is Success -> {
                when (
                    val result = geocoderDataSource.searchSuggestions(
                        query = input,
                        boundingBox = latLng,
                        locationBias = loadCitiesResult.data
                    )
                ) {
                    is Success -> {
                        Success(
                            result.data.mapNotNull { address -> runCatching { address.toAddress() }.getOrNull() }
                        )
                    }

                    is ErrorState -> {
                        ErrorState(result.exception)
                    }
                }
            }

            is ErrorState -> {
                ErrorState(loadCitiesResult.exception)
            }
        }.also {
            // Errors from either step are logged here once; reverseGeocode does not log its
            // errors.
            if (it is ErrorState) {
                Logger.logException(
                    tag = "AddressRepositoryImpl",
                    e = it.exception
                )
            }
        }
    }

    /**
     * Convert [android.location.Address] to [it.mivenia.android.geocoder.address.model.Address].
     *
     * @return the [it.mivenia.android.geocoder.address.model.Address] from [android.location.Address]
     */
    private fun android.location.Address.toAddress(): Address {
        return Address(
            name = when {
                this.thoroughfare.isNullOrEmpty() -> {
                    when {
                        // With no street, the locality alone is used when present, even if address
                        // lines exist.
                        !this.locality.isNullOrEmpty() -> this.locality!!
                        // Assumes line 1 exists whenever line 0 is null; if both are null this
                        // throws a NullPointerException, and the callers find no address there.
                        this.getAddressLine(0) == null -> this.getAddressLine(1)!!
                        this.getAddressLine(1) == null -> this.getAddressLine(0)
                        else -> "${this.getAddressLine(0)} ${this.getAddressLine(1)}"
                    }
                }

                else -> {
                    // Builds e.g. "Via Roma, 10/Palazzo, Milano": street, then number, then
                    // feature name, then locality, each part skipped when empty.
                    StringBuilder().apply {
                        append(this@toAddress.thoroughfare)

                        if (!this@toAddress.subThoroughfare.isNullOrEmpty()) {
                            append(", ${this@toAddress.subThoroughfare}")
                        }

                        // The feature name is often just the street or the number repeated, so it
                        // is appended only when it adds something new.
                        if (!this@toAddress.featureName.isNullOrEmpty() && this@toAddress.featureName != this@toAddress.thoroughfare && this@toAddress.featureName != this@toAddress.subThoroughfare) {
                            append("/${this@toAddress.featureName}")
                        }

                        if (!this@toAddress.locality.isNullOrEmpty()) {
                            append(", ${this@toAddress.locality}")
                        }
                    }.toString()
                }
            }
        ).apply {
            latitude = this@toAddress.latitude
            longitude = this@toAddress.longitude
            // The place id comes from the geocoder extras; it stays null when extras are missing
            // or lack that key.
            id = this@toAddress.extras?.getString("geocoder.place_id")
        }
    }
}
