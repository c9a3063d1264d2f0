package nodes

/** Makes a new node each time it is called. */
typealias NodeProducer = () -> Any?
