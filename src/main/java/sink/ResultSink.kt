package sink

import app.handlers.ProfileData
import storage.CacheStore

/** Where loaded results go: the [cache] they are kept in and the [profile] they belong to. */
class ResultSink(
    @JvmField val cache: CacheStore,
    @JvmField val profile: ProfileData,
)
