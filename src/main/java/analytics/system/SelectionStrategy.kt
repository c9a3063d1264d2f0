package analytics.system

/** The analytics client's configuration: write key, flush policies, hosts and so on. */
typealias SelectionStrategy = com.segment.analytics.kotlin.core.Configuration
