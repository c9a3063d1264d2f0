package searchops

/** Deletes a saved search through [searchRepository]; failures are told to [crashReporter]. */
class DeleteSearchUseCase(val searchRepository: Any?, val crashReporter: Any?)
