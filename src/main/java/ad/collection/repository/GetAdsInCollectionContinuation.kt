package ad.collection.repository

import kotlin.coroutines.Continuation

/** The continuation resumed with the result when the collection DAO reads a user's collections. */
interface GetAdsInCollectionContinuation : Continuation<Any?>
