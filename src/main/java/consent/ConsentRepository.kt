package consent

/** The store of the user's privacy consent choices. */
typealias ConsentRepository = privacy.ConsentRepository
