package accountdata

/**
 * The account repository of the sync jobs: the account source tagged with the kind its
 * consumers switch on.
 */
typealias AccountRepository = app.search4.AppServices
