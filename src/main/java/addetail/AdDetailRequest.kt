package addetail

import ad.detail.AdDetailResultInput

/**
 * The ad detail launch input under the name the home screen uses: the ad and the status it had
 * before the screen opens.
 */
typealias AdDetailRequest = AdDetailResultInput
