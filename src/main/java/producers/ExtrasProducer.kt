package producers

/** Gives the creation extras for a view model when it is first built. */
typealias ExtrasProducer = () -> androidx.lifecycle.viewmodel.CreationExtras
