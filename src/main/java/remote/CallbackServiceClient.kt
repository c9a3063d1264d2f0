package remote

/** The Play services client whose connected service answers through a callback binder. */
typealias CallbackServiceClient = RemoteClient
