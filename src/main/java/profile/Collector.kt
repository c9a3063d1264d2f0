package profile

/**
 * Host activity that opens the messaging screen when the profile's messages row is tapped.
 */
interface Collector
