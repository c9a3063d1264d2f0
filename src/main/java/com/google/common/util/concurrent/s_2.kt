package com.google.common.util.concurrent

/** Turns the value of a finished future into another future; Guava's [AsyncFunction]. */
typealias s_2 = AsyncFunction<Any?, Any?>
