package app.script

import kotlinx.serialization.json.Json

/** The settings of the script services: [json] reads and writes the values of their calls. */
class ScriptConfig(val json: Json = Json { ignoreUnknownKeys = true })
