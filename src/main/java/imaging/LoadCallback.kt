package imaging

/** What a suspended image load resumes with its result. */
typealias LoadCallback = kotlin.coroutines.Continuation<Any?>
