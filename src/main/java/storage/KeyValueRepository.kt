package storage

/**
 * Values under string keys, over [keyValueStore].
 */
class KeyValueRepository(val keyValueStore: KeyValueStore)
