package app.main

/**
 * The place the login was asked from.
 */
enum class LoginFrom {
    Favorites,
    BuyAds,
    Profile,
    ScreenHome,
    Callback,
    Forced,
    Deeplink,
    Unknown
}
