package app.flavors

/** The app's flavor for a signed-in user; the key of its [FlavorConfig]. */
data object SignedInFlavor
