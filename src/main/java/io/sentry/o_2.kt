package io.sentry

/** The SDK's collector of performance data (CPU, memory, frames) during transactions. */
typealias o_2 = DefaultCompositePerformanceCollector

