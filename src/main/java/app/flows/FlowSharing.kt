package app.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Turns cold flows into state held by a scope.
 */
object FlowSharing {

    /**
     * The latest value of [upstream], collected in [scope] as [started] decides, reading [initial]
     * until the first value comes.
     */
    @JvmStatic
    fun toStateFlow(upstream: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): ValueFlow<Any?> =
        upstream.stateIn(scope, started, initial)
}
