package profile

/** Reads the user's profile from [userRepository]; failures are told to [crashReporter]. */
class ProfileUseCase(val crashReporter: Any?, val userRepository: Any?)
