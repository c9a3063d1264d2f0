package app.core

import android.content.Context
import app.config.AppConfig
import app.delegate.BatchSizer
import app.push.PushProvider
import geo.locality.recent.LocalityRepository
import suggest.EmptyHolder

/**
 * Built in one of two roles. As the locality suggestions of the search screens: the configured
 * localities and city look-ups, the autosuggest web service and the recent localities. As the
 * branded links of the deeplink screen: the [application], the link [hosts] of each push provider
 * and the flavor's [primaryLinks] and [secondaryLinks]. Reading a member of the other role fails.
 */
class LocalitySuggestionRepo private constructor(
    private val suggestions: MultiPurposeHelper?,
    private val remote: ProfileHelper?,
    private val recent: LocalityRepository?,
    /** The application the branded links are resolved in. */
    val application: Context?,
    /** The host of the branded links of each push provider; null for a provider with none. */
    val hosts: Map<PushProvider, String?>,
    val primaryLinks: List<String>,
    val secondaryLinks: List<String>,
) {

    @Suppress("UNUSED_PARAMETER")
    constructor(
        suggestionsDataSource: MultiPurposeHelper,
        remoteDataSource: ProfileHelper,
        localityRepository: LocalityRepository,
        emptyHolder: EmptyHolder,
        batchSizer: BatchSizer,
    ) : this(suggestionsDataSource, remoteDataSource, localityRepository, null, emptyMap(), emptyList(), emptyList())

    @Suppress("UNUSED_PARAMETER")
    constructor(
        application: Context,
        hosts: Map<PushProvider, String?>,
        primaryLinks: List<String>,
        secondaryLinks: List<String>,
        dispatchers: BatchSizer,
    ) : this(null, null, null, application, hosts, primaryLinks, secondaryLinks)

    /** The configured localities and city look-ups, on the app config, the city cache and the mappers. */
    val suggestionsDataSource: MultiPurposeHelper
        get() = checkNotNull(suggestions) { "Not built as the locality suggestions" }

    /** The autosuggest web service. */
    val remoteDataSource: ProfileHelper
        get() = checkNotNull(remote) { "Not built as the locality suggestions" }

    /** The recent localities. */
    val localityRepository: LocalityRepository
        get() = checkNotNull(recent) { "Not built as the locality suggestions" }

    /** The recent localities as the locality search reads them; see [RecentLocalities]. */
    val localityRepo: RecentLocalities
        get() = RecentLocalities(localityRepository)

    /** The app configuration the configured localities are read from. */
    val config: AppConfig
        get() = suggestionsDataSource.primary as AppConfig

    /** The queue that collected references of a [refs.CleanupRef] arrive on. */
    @JvmField
    val referenceQueue = java.lang.ref.ReferenceQueue<Any>()

    /** Runs the cleanup of [ref], whose referent was collected. */
    fun release(ref: refs.CleanupRef) = ref.clean()

    /** The evaluator of the measurement scripts run in this scope; set by the interpreter that runs them. */
    @JvmField
    var evaluator: com.google.android.gms.internal.measurement.t_2? = null
}
