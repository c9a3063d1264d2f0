package app.ui.icons

/**
 * Kinds of media and services an ad can show in its media section; each has a button icon (see
 * [CollectionIconMapper]).
 */
enum class CredentialType {
    PHOTOS,
    CASTELLER_URBANO,
    RIDOTTO,
    MILLENNIALS,
    CASA_PLUS,
    OTTIMIZZATORE_DI_CASA,
    ANNUNCIUNICI,
    AGENCAST,
    MORTGAGE,
    POSITION,
}
