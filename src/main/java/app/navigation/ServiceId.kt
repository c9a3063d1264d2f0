package app.navigation

/**
 * The services that give the user an id of their own.
 */
enum class ServiceId {
    MESSAGING_SERVICE_ID
}
