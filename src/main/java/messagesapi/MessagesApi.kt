package messagesapi

/**
 * The Retrofit service of the messages endpoints, paired with the shared Gson in the sync jobs.
 */
interface MessagesApi
