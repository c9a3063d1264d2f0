package remoteclient

/** The Play services client whose connected service takes one-way requests. */
typealias RequestServiceClient = remote.RemoteClient
