package bridge

/** Runs scripts in a web page and hands the page's calls back to the app. */
interface ScriptEngine {
    fun evaluate(script: String)
}
