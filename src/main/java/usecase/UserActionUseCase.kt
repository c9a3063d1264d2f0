package usecase

/**
 * Carries out the user's actions on ads (save, hide) for [userRepository], failures told to
 * [crashReporter]; [kind] is the caller's tag (10 the search results).
 */
class UserActionUseCase(val kind: Int, val userRepository: Any?, val crashReporter: Any?)
