package app.media.adapters

/**
 * A configuration part handed to an [AdapterBundle] as it is, not through a provider: the bundle
 * reads it when it is built.
 */
interface AdapterConfig
