package builders

/**
 * Builds locality search results; [kind] picks the build this instance does.
 */
class ResultBuilder(@JvmField val kind: Int)
