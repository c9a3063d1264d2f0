package credentials

/** What a user signs in with, a password or a social account; same as [auth3.Credentials]. */
internal typealias LoginCredential = auth3.Credentials
