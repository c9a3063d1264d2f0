package coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/**
 * Starts [block] in this scope, right away on the scope's dispatcher.
 */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block = block)
