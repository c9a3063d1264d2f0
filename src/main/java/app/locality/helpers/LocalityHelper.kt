package app.locality.helpers

import app.delegate.BatchSizer
import app.locality.suggestion.PreferencesStore
import app.support.LocationClientWrapper
import java.util.Locale

/**
 * The helper of the locality screens, built in one of three roles, each keeping only its own
 * collaborators: over the search [preferences], over the app's [locale] (for matching typed names,
 * with its work on [dispatchers]), or over the device's location ([locationClient]). [kind] is the
 * call site's tag.
 */
class LocalityHelper private constructor(
    @JvmField val preferences: PreferencesStore?,
    @JvmField val dispatchers: BatchSizer?,
    @JvmField val locale: Locale?,
    @JvmField val locationClient: LocationClientWrapper?,
    @JvmField val kind: Int,
) {

    constructor(preferences: PreferencesStore, kind: Int) : this(preferences, null, null, null, kind)

    constructor(dispatchers: BatchSizer, locale: Locale) : this(null, dispatchers, locale, null, 0)

    constructor(locationClient: LocationClientWrapper, kind: Int) : this(null, null, null, locationClient, kind)

    /** [name] lowered in the app's locale (the default locale when built without one), for matching. */
    fun normalize(name: String): String = name.trim().lowercase(locale ?: Locale.getDefault())

    /** The device's last known location; null when built without a location client or none is known. */
    suspend fun lastLocation(): android.location.Location? = locationClient?.lastLocation()
}
