package collection

/** The creation extras that hold nothing, for owners that give no default extras: AndroidX's CreationExtras.Empty. */
typealias EmptyMaps = androidx.lifecycle.viewmodel.CreationExtras.Empty
