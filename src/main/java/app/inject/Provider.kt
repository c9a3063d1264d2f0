package app.inject

/** A source of instances as the generated injection factories hold them. */
typealias Provider = javax.inject.Provider<Any?>
