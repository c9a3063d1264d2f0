// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A two-argument suspend lambda bound to zoneViewModel. When run, it rebuilds the suggestion from
 * the view model's current state and writes it into the general state. It never suspends, so it
 * needs no label.
 */
class ClearSelectionLambda(
    val zoneViewModel: ZoneViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Each run gets a fresh instance bound to the same view model; the first argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): ClearSelectionLambda =
        ClearSelectionLambda(zoneViewModel, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure if the lambda was started with one, before the view model is
        // touched.
        result.getOrThrow()
        zoneViewModel.updateGeneralState(
            suggestion = zoneViewModel.buildSuggestion()
        )
        return Unit
    }
}
