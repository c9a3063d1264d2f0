package reporting

/** The geo sync manager the application injects (declared in workers.factory). */
typealias AdInfoSerializer = workers.factory.AdInfoSerializer
