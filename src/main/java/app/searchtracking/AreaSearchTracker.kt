package app.searchtracking

/** Tracks searches of the results map; [settings] holds the tracking properties sent with each event. */
class AreaSearchTracker {

    /** The tracking properties of the session (such as country and currency), by name. */
    class Settings {
        @Volatile
        private var values: Map<String, String> = emptyMap()

        fun current(): Map<String, String> = values

        fun update(newValues: Map<String, String>) {
            values = newValues
        }
    }

    val settings = Settings()
}
