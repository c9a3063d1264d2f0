package A6

/** The account resolution a sign-in reply carries: [gms.auth.ResolveAccountResponse]. */
typealias x_2 = gms.auth.ResolveAccountResponse
