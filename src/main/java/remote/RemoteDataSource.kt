package remote

import app.search4.AppServices
import locator.ApiClientProvider
import scheduling.SchedulerProvider

/**
 * The remote data source of the onboarding: the services over [apiClients]' context, whose
 * clearing drops the cached remote responses; [schedulers] is the dispatcher choice it runs on.
 */
@Suppress("UNUSED_PARAMETER")
fun RemoteDataSource(apiClients: ApiClientProvider, schedulers: SchedulerProvider): AppServices =
    AppServices(apiClients.context, 0)

/** The remote data source, as its users name its type: the services [RemoteDataSource] builds. */
typealias RemoteDataSource = AppServices
