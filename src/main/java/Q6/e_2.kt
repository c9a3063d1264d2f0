package Q6

/** A connected Play services client whose service takes requests with a callback binder. */
typealias e_2 = remote.CallbackServiceClient
