package app.sync

/** The drawable a decoder produced, and whether it was sampled down from the source size. */
typealias DecodeResult = coil.decode.DecodeResult
