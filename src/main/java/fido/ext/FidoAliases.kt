package fido.ext

/*
 * The FIDO2 extension classes this package reads by their creators, under the names the typed
 * creator gives them; each is the class of package M6 with the same safe-parcel fields.
 */

/** The user verification methods of an answer (field 1, a list of entries). */
typealias ConsentState = M6.E_2

/** The credential properties output: whether the credential is discoverable (field 1). */
typealias DefaultSource = M6.T_2

/** The user verification method extension (field 1, on or off). */
typealias ContactAgencyFragment = M6.C_2

/** An extension that is only switched on or off (field 1). */
typealias EmailInput = M6.T_2

/** The Google session id extension (field 1, a long). */
typealias FeatureSource = M6.G_2

/** The silent verification extension (field 1, on or off). */
typealias LoadRenveLioContinuation = M6.H_2

/** The tunnel server id extension (field 1, a string). */
typealias HideResults = M6.I_2

/** The Google third-party payment extension (field 1, on or off). */
typealias ErrorMessage = M6.p_2

/** The binary evaluation inputs of an extension (field 1, a list of byte arrays). */
typealias CountSearchContinuation = M6.K_2

/** The simple transaction authorization extension (field 1, a string). */
typealias BackNavigationState = M6.L_2

/**
 * The answer to a sign-in: key handle, client data JSON, authenticator data, signature and user
 * handle (fields 2 to 6).
 */
typealias ExpandableMultiSelectStrategy = M6.g_2

/**
 * The answer to a registration: key handle, client data JSON, attestation object and transports
 * (fields 2 to 5).
 */
typealias BindingFactory = M6.h_2

/** A failed request: error code, its message and the internal error code (fields 2 to 4). */
typealias ParamsMapper = M6.i_2

/**
 * Which authenticators may answer: attachment, whether a resident key is required, the user
 * verification requirement and the resident key requirement (fields 2 to 5).
 */
typealias SelectionStrategy = M6.k_2
