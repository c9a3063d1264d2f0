package app.handlers

/**
 * Where a consent setting came from; [code] is the character written for it in the consent
 * string.
 */
enum class ConsentSource(val code: Char) {
    /** Nothing has set this consent yet. */
    UNSET('0'),

    /** Declared in the app manifest. */
    MANIFEST('3'),

    /** Set while the analytics SDK was initialising. */
    INITIALIZATION('4'),

    /** Set by the app through the consent API. */
    API('5'),

    /** Derived from the IAB TCF consent string. */
    TCF('7'),
}
