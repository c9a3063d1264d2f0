package de

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

/** Shortens a stack trace before it is reported ([j]). */
interface e_2 : StackTraceTrimmingStrategy {
    fun j(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>

    override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> = j(stacktrace)
}
