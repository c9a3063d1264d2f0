package com.google.common.util.concurrent

/** Told the result or the failure of a future; Guava's [FutureCallback]. */
typealias w_2 = FutureCallback<Any?>
