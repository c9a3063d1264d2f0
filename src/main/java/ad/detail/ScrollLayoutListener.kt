package ad.detail

/**
 * The one-shot layout listener the insets pass attaches to the content scroll view; kind 1 scrolls
 * an expanded map into place and moves the contact buttons.
 */
typealias ScrollLayoutListener = LayoutPassListener
