package storage

/**
 * Store of values under string keys.
 */
interface KeyValueStore
