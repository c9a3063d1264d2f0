package app.onboarding

/**
 * Supplies, depending on [kind], the hosting activity's view model store (0),
 * its default creation extras (1) or its default view model factory (any other value).
 */
internal class ViewModelProviderLambda<T>(
    private val fragment: LocationFragment,
    private val kind: Int,
) : () -> T {

    /**
     * The cast is unchecked; the caller must ask for the kind that matches T, or the error comes
     * later where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            // The store belongs to the activity, so the view model is shared with the activity and
            // with other fragments in it.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
