package di

/**
 * Maps what the ads list loads into its models: the ads from [source] on the [dispatchers]
 * given, or the JSON of stored values through a Gson ([source] alone).
 */
class Mapper(val source: Any?, val dispatchers: app.delegate.BatchSizer?) {

    /** Maps stored JSON with [gson]. */
    constructor(gson: com.google.gson.Gson) : this(gson, null)
}
