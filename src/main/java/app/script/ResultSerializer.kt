package app.script

import kotlinx.serialization.DeserializationStrategy

/** How the JSON result of a script call is read: [strategy] gives its type. */
class ResultSerializer(val strategy: DeserializationStrategy<Any?>)
