package app.flavors

/** The app's flavor for a visitor who is not signed in; the key of its [FlavorConfig]. */
data object DefaultFlavor
