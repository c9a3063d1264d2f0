package creation

/** The extras a view model is created with. */
typealias CreationValues = androidx.lifecycle.viewmodel.CreationExtras
