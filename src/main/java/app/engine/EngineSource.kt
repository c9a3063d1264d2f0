package app.engine

/** Where the code of a script engine comes from, by [name]. */
interface EngineSource {
    val name: String
}
