package bytes

/** okio's segmented byte buffer, in which the option tries are written. */
typealias SegmentBuffer = okio.Buffer
