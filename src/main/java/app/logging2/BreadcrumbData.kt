package app.logging2

import io.sentry.Breadcrumb

/** Stores [value] under [key] in the breadcrumb's data. */
fun Breadcrumb.c(value: Any?, key: String) = setData(key, value)
