package core

/**
 * What a user's saved-ads flow is built from (app.listing.coroutines.UserFetchLambda kind 0): the
 * ad repository that the user's reads run through, held as [transactionHandler].
 */
class UserHolder(@JvmField val transactionHandler: Any)
