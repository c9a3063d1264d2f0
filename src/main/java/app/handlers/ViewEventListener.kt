package app.handlers

/**
 * The consent settings of the measurement service: for each storage type of [NavigationEvent],
 * granted, denied or not set, with the [source] they came from. A type not set counts as granted.
 */
class ViewEventListener(private val values: Map<NavigationEvent, Boolean>, @JvmField val source: Int) {

    /** Whether [type] is granted: not denied. */
    fun isGranted(type: NavigationEvent): Boolean = values[type] != false

    companion object {
        /**
         * The settings kept as [settings], from [source]: "G1" followed by one character per
         * storage type, in the order of [NavigationEvent], '1' granted, '0' denied, any other not
         * set (e.g. "G1-0": analytics storage denied). Null or another form sets nothing.
         */
        @JvmStatic
        fun parse(source: Int, settings: String?): ViewEventListener {
            val values = HashMap<NavigationEvent, Boolean>()
            if (settings != null && settings.startsWith("G1")) {
                for ((index, type) in NavigationEvent.entries.withIndex()) {
                    when (settings.getOrNull(index + 2)) {
                        '1' -> values[type] = true
                        '0' -> values[type] = false
                    }
                }
            }
            return ViewEventListener(values, source)
        }
    }
}
