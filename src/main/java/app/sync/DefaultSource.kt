package app.sync

/** What the bitmap decoder gives back: the decoded drawable and whether it was sampled down. */
typealias DefaultSource = DecodeResult
