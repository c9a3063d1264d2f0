package remote

/** The binder proxy of a connected Play services service. */
typealias RemoteService = binder.BaseProxy
