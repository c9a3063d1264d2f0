package outcome

/** The outcome of a step whose value type the reader does not know (success or failure); an [Outcome] of any type. */
typealias InfoResult = app.usecase.Result2<*>
