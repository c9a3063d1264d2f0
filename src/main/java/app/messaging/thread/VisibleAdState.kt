/*
 * A FullScreenAdInfo case that holds the AdInfo of a visible ad.
 */
package app.messaging.thread

import app.ads.AdInfo

internal data class Visible(private val adInfo: AdInfo) : FullScreenAdInfo
