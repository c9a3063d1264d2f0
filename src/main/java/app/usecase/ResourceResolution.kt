package app.usecase

/**
 * The outcome of choosing between the local and the remote copy of a resource: both versions
 * read (0 when a copy is missing) and the [selection], -1 for the local copy, 1 for the remote
 * one, 0 when neither exists.
 */
class ResourceResolution {
    @JvmField
    var localVersion: Int = 0

    @JvmField
    var remoteVersion: Int = 0

    @JvmField
    var selection: Int = 0
}
