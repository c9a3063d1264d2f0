package ad.detail

/**
 * The one-shot layout listener of the detail and locality screens, as the locality screen names
 * it: the same listener as [LayoutPassListener], whose kind 4 lays out the locality screen.
 */
typealias GlobalLayoutListener = LayoutPassListener
