package config

/**
 * Gives the app's configuration to the repositories that build requests from it; the search
 * dependencies take one but keep only their store.
 */
interface ConfigProvider
