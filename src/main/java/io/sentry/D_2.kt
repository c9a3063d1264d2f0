package io.sentry

/** Extra data handed along with a Sentry event. */
typealias D_2 = Hint
