/*
 * Holds the state of a suspended RenveLioCollectionDao.replaceCrossRefs call. When the call
 * resumes, it stores the result and calls replaceCrossRefs again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.collections

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    val servicex: RenveLioCollectionDao,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var owner: RenveLioCollectionDao? = null
    @JvmField
    var items: List<*>? = null
    @JvmField
    var entries: List<*>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells replaceCrossRefs that it is being resumed through this
        // continuation rather than called afresh.
        label = label or Int.MIN_VALUE
        return RenveLioCollectionDao.replaceCrossRefs(servicex, null, null, this)
    }
}
