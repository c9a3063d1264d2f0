package app.push

/**
 * The services that deliver push notifications.
 */
enum class PushProvider {
    GOOGLE,
    HUAWEI
}
