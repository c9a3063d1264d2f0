package credentials

/** The images of a gallery with their labels and tags, as the gallery screens pass them on. */
typealias CredentialData = app.collection.CredentialData
