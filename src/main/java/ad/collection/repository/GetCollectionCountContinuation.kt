package ad.collection.repository

import kotlin.coroutines.Continuation

/** The continuation resumed with the result when the collection DAO saves a collection. */
interface GetCollectionCountContinuation : Continuation<Any?>
