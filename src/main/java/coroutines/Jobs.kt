package coroutines

import kotlin.coroutines.CoroutineContext

/** The job of a coroutine, as the flow collector guards name it. */
typealias Job = kotlinx.coroutines.Job

/** The key the job of a coroutine is stored under in its context. */
val JobKey: CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
