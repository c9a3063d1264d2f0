package ads.list

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces the creation extras of the add or remove collections sheet's view model: the sheet's
 * default extras with the callback that hands its arguments to the assisted factory (see
 * [viewModelCreationExtras]). [kind] 0 is the only producer.
 */
class CreationExtrasLambda(
    private val fragment: MapBottomSheetFragment,
    private val kind: Int,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = fragment.viewModelCreationExtras()
}

/** The sheet's extras producer, as the shared view model lambdas name it. */
typealias CollectionSheetActions = CreationExtrasLambda
