package usecase

/**
 * A use case that builds its stream in createObservable and runs it: the project's
 * [app.usecase.BaseUseCase].
 */
typealias ObservableUseCase = app.usecase.BaseUseCase
