package extras

/** The extras a view model factory is given when it creates a view model. */
typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
