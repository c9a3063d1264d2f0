package app.handlers

/**
 * The configuration the measurement service was started with: values of flags by name, which
 * override the flags' defaults.
 */
class ServiceConfig(@JvmField val values: Map<String, Any> = emptyMap())
