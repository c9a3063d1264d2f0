package xml

/** Builds one JSON object of a request body, field by field; same as [kotlinx.serialization.json.JsonObjectBuilder]. */
typealias XmlElementBuilder = kotlinx.serialization.json.JsonObjectBuilder
