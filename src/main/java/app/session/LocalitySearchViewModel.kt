package app.session

/**
 * A process running under the app's uid: its id, its importance, its name and whether it is the
 * app's default process.
 */
data class LocalitySearchViewModel(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean,
)
