package core

/** The outcome of a step (success with a value, or failure with an error), of any value type. */
typealias Outcome = app.usecase.Result2<*>
