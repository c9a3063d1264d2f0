package work

/** The token of one run of a work spec, handed back to stop that run. */
typealias RunToken = androidx.work.impl.StartStopToken
