package typeface

/**
 * Which missing faces the platform may synthesize, as flags in [value]: 0 none, 1 all, 2 weight,
 * 3 style.
 */
data class FontSynthesisFlags(val value: Int)
