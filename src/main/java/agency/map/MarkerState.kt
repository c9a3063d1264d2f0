/*
 * A non-null marker selects the paged ad's case; null shows the agency marker.
 */
package agency.map

import markers.MapMarker

internal fun ListingViewModel.markerState(marker: MapMarker?) =
  if (marker != null) {
    CaseSelectedMarker(input.pagedAd?.ad, marker)
  } else {
    LoadedAgencyMarker(location, input.agency?.address ?: input.pagedAd?.ad?.agency?.address)
  }
