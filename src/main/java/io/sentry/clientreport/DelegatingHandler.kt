package io.sentry.clientreport

/** The handler made over a filter environment; it builds the names of saved searches ([a_2.buildSearchTitle]). */
typealias DelegatingHandler = a_2
