package ad.data.model

/**
 * A banner of the banner list response, under the short name the response lists use.
 */
internal typealias Banner = BannerListResponse.Banner
