package feature

/** A feature of the app that can be on or off per country; held by a delegate of kind 25. */
interface Feature {
    val key: String

    fun isEnabled(countryCode: String): Boolean
}
