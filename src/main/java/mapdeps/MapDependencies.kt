package mapdeps

/**
 * What loading a map configuration depends on besides its repository: [versionSource] gives the
 * version of the map configuration to ask the server for.
 */
class MapDependencies(val versionSource: Any)
