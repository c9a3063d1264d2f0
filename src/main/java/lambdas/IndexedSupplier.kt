package lambdas

/** The supplier picked by its index, under the name the locality screen uses. */
typealias IndexedSupplier = app.map.input.IndexedSupplier
