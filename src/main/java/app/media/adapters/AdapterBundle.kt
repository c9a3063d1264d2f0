package app.media.adapters

import app.handlers.ProfileData
import app.inject.Provider

/**
 * The parts of the contact screens, gathered by the injection factory: four collaborators that are
 * fetched through their providers when first needed, the two configuration parts and the profile
 * data.
 */
class AdapterBundle(
    @JvmField val trackerProvider: Provider,
    @JvmField val contactsRepositoryProvider: Provider,
    @JvmField val agencyRepositoryProvider: Provider,
    @JvmField val adRepositoryProvider: Provider,
    @JvmField val clientReport: AdapterConfig,
    @JvmField val leadParams: AdapterConfig,
    @JvmField val trackingInfo: ProfileData,
) {
    /** The tracker, fetched from its provider on each call. */
    val tracker: Any? get() = trackerProvider.get()

    /** The contacts repository, fetched from its provider on each call. */
    val contactsRepository: Any? get() = contactsRepositoryProvider.get()

    /** The agency repository, fetched from its provider on each call. */
    val agencyRepository: Any? get() = agencyRepositoryProvider.get()

    /** The ad repository, fetched from its provider on each call. */
    val adRepository: Any? get() = adRepositoryProvider.get()
}
