package ad.report.errors

/**
 * The combine step of a report form: the text and the flag of the form's two flows become the
 * state [validateReport] gives for [kind]. Built from Java with the lambda's arity and an unused
 * completion slot.
 */
class ReportValidationLambda(private val kind: Int) : suspend (Any?, Any?) -> Any? {
    constructor(arity: Int, kind: Int, completion: Any?) : this(kind)

    override suspend fun invoke(text: Any?, flag: Any?): Any? =
        validateReport(text as String?, flag as Boolean, kind)
}
