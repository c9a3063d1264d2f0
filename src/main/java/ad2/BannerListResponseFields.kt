package ad2

import ad.data.model.BannerListResponse

/*
 * The banner list response under the names the ad repository reads it with: the banners of the
 * ad's body and of its bottom, each with its buttons (the response's links), whose title, link and
 * behaviour ("webview" or "external") are the link's label, url and target.
 */

/** The body banners; entries the response left empty are skipped. */
val BannerListResponse.banners: List<BannerListResponse.Banner>
    get() = body.filterNotNull()

/** The bottom banners; entries the response left empty are skipped. */
val BannerListResponse.bottomBanners: List<BannerListResponse.Banner>
    get() = bottom.filterNotNull()

/** The banner's buttons, in the order of its links. */
val BannerListResponse.Banner.buttons: List<BannerListResponse.BannerLink>
    get() = links

/** The text the button shows. */
val BannerListResponse.BannerLink.title: String
    get() = label

/** The address the button opens. */
val BannerListResponse.BannerLink.link: String
    get() = url

/** How the address is opened: "webview" in the app, "external" (or none) in the browser. */
val BannerListResponse.BannerLink.behavior: String?
    get() = target
