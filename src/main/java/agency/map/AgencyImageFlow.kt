package agency.map

import kotlinx.coroutines.flow.flow

/**
 * Emits at most one value; an empty or missing URL produces an empty flow instead of an empty
 * image.
 */
internal fun ListingViewModel.agencyImageFlow() = flow {
  val current = input
  val agency = current.agency
  // Only the fallback ad's agency is consulted when no agency is loaded.
  val imageUrl = (
    if (agency != null) {
      agency.imageUrl
    } else {
      current.pagedAd?.ad?.agency?.imageUrl
    }
  ) ?: ""
  if (imageUrl.isNotEmpty()) {
    emit(AgencyImage(imageUrl))
  }
}
