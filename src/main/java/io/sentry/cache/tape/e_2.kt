package io.sentry.cache.tape

import io.sentry.Breadcrumb

/** A queue of breadcrumbs, kept in a file or in memory. */
typealias e_2 = ObjectQueue<Breadcrumb>
