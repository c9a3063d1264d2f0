package core

/** A failed [Outcome], holding its error. */
typealias Failure = app.usecase.Result2.Error
