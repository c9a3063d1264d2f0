package app.collections

/** Writes a list of ad-to-collection links in one transaction; the same callable as the list writes. */
typealias CrossRefListCallable = SelectListCallable
