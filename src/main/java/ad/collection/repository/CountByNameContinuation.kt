package ad.collection.repository

import kotlin.coroutines.Continuation

/** The continuation resumed with the result when the collection DAO runs a collection write by name. */
interface CountByNameContinuation : Continuation<Any?>
