package app.usecases

import android.location.Location
import app.analytics2.AnalyticsManager
import app.config.AppConfig
import app.continuations.PageRepository
import app.delegate.BatchSizer
import app.location.LocationPermissions
import app.support.LocationClientWrapper
import app.usecase.ErrorState
import app.usecase.Result2
import country.DefaultCountryUseCase
import countrycodes.CountryCodeRepository
import it.mivenia.android.countrycodes.domain.model.CountryCode

/**
 * Built in one of several roles, each keeping only its own collaborators: the saved ads of the
 * collections ([pageRepository], tracked with [analyticsManager]) for the collection sheet, or the
 * bundled [countryCodes] with the app's [config] for the registration's default country, or the
 * device's location ([locationClient], read when [permissions] are granted) for the zone selection.
 */
class CombinedUseCase private constructor(
    @JvmField val analyticsManager: AnalyticsManager?,
    @JvmField val pageRepository: PageRepository?,
    @JvmField val countryCodes: CountryCodeRepository?,
    @JvmField val config: AppConfig?,
    @JvmField val locationClient: LocationClientWrapper?,
    @JvmField val permissions: LocationPermissions?,
    @JvmField val dispatchers: BatchSizer?,
) {

    constructor(analyticsManager: AnalyticsManager, pageRepository: PageRepository) :
        this(analyticsManager, pageRepository, null, null, null, null, null)

    constructor(countryCodes: CountryCodeRepository, config: AppConfig) : this(null, null, countryCodes, config, null, null, null)

    constructor(locationClient: LocationClientWrapper, permissions: LocationPermissions, dispatchers: BatchSizer) :
        this(null, null, null, null, locationClient, permissions, dispatchers)

    /**
     * The device's last known location, for the "near me" search; null when the location
     * permission is not granted, none is known, or the use case was built for another role.
     */
    suspend fun currentLocation(): Location? =
        if (permissions?.isGranted() == true) locationClient?.lastLocation() else null

    /** The country code a new phone number starts with (see [DefaultCountryUseCase]). */
    suspend fun defaultCountryCode(): Result2<CountryCode> =
        countryCodes?.let { DefaultCountryUseCase(it).runSuspendTask() }
            ?: ErrorState(IllegalStateException("No country codes"))
}
