package keypath

/** A path to Lottie layers and contents, in which "*" matches one level and "**" any depth. */
typealias KeyPath = com.airbnb.lottie.model.KeyPath
