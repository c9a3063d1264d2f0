package ad.data.model

/**
 * One banner of a banner list response, as the response's serializer names it.
 */
internal typealias BannerResult = BannerListResponse.Banner
