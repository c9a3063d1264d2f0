/*
 * Returns a getter for the host activity's store, creation extras, or factory, chosen by ordinal;
 * requireActivity throws if the fragment is detached when the getter runs.
 */
package ad.media

internal fun RequireActivityViewModelLambda(
    owner: MediaFragment,
    ordinal: Int,
): Function0<Any> {
    return when (ordinal) {
        0 -> { -> owner.requireActivity().viewModelStore }
        1 -> { -> owner.requireActivity().defaultViewModelCreationExtras }
        else -> { -> owner.requireActivity().defaultViewModelProviderFactory }
    }
}
