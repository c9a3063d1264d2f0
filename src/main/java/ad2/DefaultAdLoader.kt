package ad2

/** The on-disk ad store (the local data source with its codec and user manager) that saves ads. */
typealias DefaultAdLoader = AdRepository2
