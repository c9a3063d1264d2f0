package app.assets

/** Reads the bundled assets of the app through its context; the kind-5 role of [appcontext.ContextRepository]. */
typealias AssetReader = appcontext.ContextRepository
