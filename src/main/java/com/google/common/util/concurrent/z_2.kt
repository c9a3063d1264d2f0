package com.google.common.util.concurrent

/** A future that runs listeners once it completes; Guava's [ListenableFuture]. */
typealias z_2 = ListenableFuture<*>
