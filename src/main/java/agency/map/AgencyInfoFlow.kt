/*
 * Emits a single VisibleAdState copied from the current input's paged ad, agency, selection and
 * entry point.
 */
package agency.map

import kotlinx.coroutines.flow.flow

internal fun ListingViewModel.agencyInfoFlow() = flow {
  val current = input
  emit(
    VisibleAdState(
      current.pagedAd,
      current.agency,
      current.selection,
      current.entryPoint,
    ),
  )
}
