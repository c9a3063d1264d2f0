package io.sentry

import java.util.concurrent.Callable

/** Work whose result a caller waits for on a latch. */
typealias E_2 = Callable<Any?>
