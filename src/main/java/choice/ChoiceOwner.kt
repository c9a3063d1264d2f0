package choice

/**
 * How a full-screen activity lays out around a display cutout.
 */
typealias ChoiceOwner = ui.ChoiceOwner
