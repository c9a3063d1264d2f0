package de

/*
 * The outcome of a call as a value: the boxed kotlin.Result that a suspending call resumes with.
 */

/** A successful outcome holding [value]. */
fun h_2(value: Any?): Any = Result.success(value)

/** A failed outcome holding [cause]. */
fun g_2(cause: Throwable): Any = Result.failure<Any?>(cause)
