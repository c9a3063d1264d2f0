package app.ad.detail.model

/** A banner shown on the ad's detail screen, as the banner views draw it. */
interface BannerUiModel
