package app.login.entry

import kotlinx.coroutines.CoroutineScope

/** Collects the login screen's flows while [fragment]'s view is started. */
internal class UiStateCollector(private val fragment: EmailLoginFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleStartCoroutine(fragment).run()
    }
}
