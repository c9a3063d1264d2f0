package app.map.ui

class ViewModelLambda(
    private val kind: Int,
    private val target: DrawOnMapFragment
) : () -> Any {

    /** The same lambda, with the fragment given first, as the draw-on-map screen builds it. */
    constructor(target: DrawOnMapFragment, kind: Int) : this(kind, target)

    /**
     * Kinds 0 to 2 use activity-scoped ViewModel parts, so the ViewModels are shared with the
     * activity.
     */
    override fun invoke(): Any = when (kind) {
        0 -> target.requireActivity().viewModelStore
        1 -> target.requireActivity().defaultViewModelCreationExtras
        2 -> target.requireActivity().defaultViewModelProviderFactory
        else -> target
    }
}
