package messagesapi

/**
 * The Retrofit service that the sync jobs pair with the shared Gson as the remote side of the
 * saved-search sync: the saved searches' service.
 */
typealias MessagesApi = remote.SearchApi
