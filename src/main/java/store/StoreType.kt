package store

/**
 * The app store the app was distributed through.
 */
enum class StoreType {
    GOOGLE,
    HUAWEI
}
