package app.helpers

import it.mivenia.android.presentation.BaseApplication
import okhttp3.Interceptor

/**
 * The interceptors the application adds to every API client after the built-in ones: the headers
 * of the app's language, currency and measurement unit that the app component provides
 * ([network.HeaderInterceptor]), then the log of the HTTP traffic ([ApiClients.loggingInterceptor],
 * silent outside debug mode), so it records requests as they finally leave, auth headers included.
 */
val BaseApplication.interceptors: List<Interceptor>
    get() = listOf(
        ((this as components.GeneratedComponentOwner).generatedComponent() as app.di.AppComponent2).provideConfigProvider.get() as Interceptor,
        ApiClients.loggingInterceptor(),
    )
