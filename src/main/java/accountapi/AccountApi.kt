package accountapi

/**
 * The Retrofit service of the account endpoints, made on the shared Retrofit instance and
 * handed to the account source of the sync jobs.
 */
interface AccountApi
