package main

import app.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import services.ServiceEvent

/** The job that hands a service's [event] to the main view model, in the view model's scope. */
class ServiceEventJob(private val viewModel: MainViewModel, private val event: ServiceEvent) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatch(event.action)
    }
}
