package adslist

import admodel.Ad

/** A row of the ads list: an ad, the recommendations or the advertising banner. */
sealed interface AdsRow

/** The row showing [ad]. */
data class AdRow(val ad: Ad) : AdsRow

/** The row showing the recommended ads. */
data class RecommendationsRow(val recommendations: List<Any?>) : AdsRow

/** The advertising banner row; there is at most one in a list. */
data object BannerRow : AdsRow
