package crash

/** Shortens a stack trace before it is stored with a crash report. */
fun interface StackTraceTrimmer {

    fun trim(array: Array<StackTraceElement>): Array<StackTraceElement>
}
