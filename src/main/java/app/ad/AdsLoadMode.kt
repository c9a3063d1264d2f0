package app.ad

/**
 * Where ads are read from: the local database or the server.
 */
enum class AdsLoadMode {
    LOCAL,
    REMOTE,
}
