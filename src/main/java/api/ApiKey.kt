package api

/**
 * Identifies one Google Play services API a client connects to: [name] is the API's name, and
 * two keys of the same name are the same API.
 */
data class ApiKey(val name: String)
