package io.sentry

/** The sender of cached envelope files, as the compiled code names it. */
typealias x_2 = EnvelopeSender
