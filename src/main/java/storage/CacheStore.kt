package storage

/** The store that cached resources are kept in; an engine is built over it. */
interface CacheStore
