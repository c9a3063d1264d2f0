package flagclients

/**
 * The HTTP client the remote feature flag services fetch their flags with.
 */
typealias FlagsHttpClient = okhttp3.OkHttpClient
