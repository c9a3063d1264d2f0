package ads

/**
 * Where a single-value source ([FlowBuilder]) reports its outcome: [onSuccess] with its one value,
 * or [onError] when it fails. Only the first report counts.
 */
interface ReportFragment {
    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}
