// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.account

import api.AccountApi
import calls.ApiCall
import common.Extensions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import reactive.Deferred

/**
 * Suspend lambda that awaits one ApiCall on the repository's AccountApi and returns Unit,
 * discarding the call's value. Label 0 starts the call, and label 1 resumes after it.
 */
public class ProcessSuspendLambda(
    @JvmField val repository: SessionRepository,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh instance is made for each start, so label always begins at 0.
        return ProcessSuspendLambda(repository, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as Continuation<*>) as ProcessSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The awaited value is dropped, but a failed call is rethrown.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val api = repository.api as AccountApi
            val observable = Deferred.from(ApiCall(api)).toStream()
            // Set before awaiting, so the resume takes the label-1 branch.
            this.label = 1
            if (Extensions.await(observable, this) === suspended) {
                return suspended
            }
        }
        // The direct and the resumed paths both end with Unit.
        return Unit
    }
}
