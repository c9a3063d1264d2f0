package auth3

/**
 * What a user signs in with: a password or a social account.
 */
internal sealed interface Credentials
