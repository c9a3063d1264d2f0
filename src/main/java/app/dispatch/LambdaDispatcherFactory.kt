package app.dispatch

/**
 * A one-argument callback that ignores its argument and answers [body]'s value, for callers that
 * hand a plain block where a [LambdaDispatcher]-shaped `(Any?) -> Any?` is expected (for example
 * filter steps computed without the filter state).
 */
fun LambdaDispatcher(body: () -> Any?): (Any?) -> Any? = { _ -> body() }
