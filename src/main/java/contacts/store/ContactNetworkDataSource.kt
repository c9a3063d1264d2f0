package contacts.store

/** The contacts on the server, fetched page by page: the project's [ContactSyncRepository]. */
typealias ContactNetworkDataSource = ContactSyncRepository
