package profiles

/**
 * The kind of account a profile belongs to: a private user, an agent, an agency or a builder.
 * The analytics switch tables are sized by these constants and fill the first four ordinals.
 */
enum class AccountType {
    PRIVATE,
    AGENT,
    AGENCY,
    BUILDER,
}
