package events

/** Shown when the user picks a country the app does not serve: [message] explains it. */
data class CountryMessageEvent(
    val message: String,
)
