package app.handlers

/** A request to the remote measurement service, for [packageName]; [background] when the app went to the background. */
class AppRequest(@JvmField val packageName: String, @JvmField val background: Boolean)
