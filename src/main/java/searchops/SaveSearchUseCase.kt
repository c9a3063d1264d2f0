package searchops

/** Saves a search of the results through [searchRepository]; failures are told to [crashReporter]. */
class SaveSearchUseCase(val searchRepository: Any?, val crashReporter: Any?)
