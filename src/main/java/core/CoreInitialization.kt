package core

/** Makes sure the application's component is built before a screen reads from it. */
fun ensureInitialized() = CoreProvider.ensureInitialized()
