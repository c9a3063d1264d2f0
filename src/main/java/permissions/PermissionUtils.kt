package permissions

/** The API client setup names the locator of the app's user manager PermissionUtils. */
typealias PermissionUtils = userlocator.UserManagerLocator
