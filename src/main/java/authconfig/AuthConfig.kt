package authconfig

/**
 * Sign-in configuration that goes with the profile and email scopes; [kind] picks which of the
 * configurations it is.
 */
class AuthConfig(@JvmField val kind: Int)
