package ad2

/** The ad repository, under the name the media adapters cast it to. */
typealias AdRepositoryImpl = AdRepository
