package app.helpers

/** The app's network interceptor that [ApiClients] adds by mode, [ResponseInterceptor]. */
internal typealias SearchState = ResponseInterceptor
