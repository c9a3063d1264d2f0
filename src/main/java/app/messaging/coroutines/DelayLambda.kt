/*
 * Builds a coroutine block that asks the contact repository to load with delayMillis.
 */
package app.messaging.coroutines

import kotlinx.coroutines.CoroutineScope

fun DelayLambda(
    dependencies: ContactDependencies,
    delayMillis: Long,
): suspend CoroutineScope.() -> Any? = {
    dependencies.contactRepository.load(delayMillis)
}
