package foundation

/** Spacers, for code that passes the composer itself. */
typealias SpacerLayout = G.Spacers
