package app.common

/**
 * A repository caching what its data source loads; the multi-role
 * [app.media.adapters.AdRepository] of kind 18, the kind its ad data repository constructor sets.
 */
typealias CachedRepository = app.media.adapters.AdRepository
