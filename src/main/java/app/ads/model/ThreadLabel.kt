package app.ads.model

/** A label an agency gives a messaging thread, shown by its [name]. */
data class ThreadLabel(val name: String)
