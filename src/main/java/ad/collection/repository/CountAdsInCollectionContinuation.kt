package ad.collection.repository

import kotlin.coroutines.Continuation

/** The continuation resumed with the result when the collection DAO counts the ads of a user's collections. */
interface CountAdsInCollectionContinuation : Continuation<Any?>
