package io.sentry.okhttp

/**
 * The OkHttp interceptor that records each request as a Sentry span and breadcrumb.
 */
typealias c_2 = SentryOkHttpInterceptor
