package ad.detail

import app.analytics2.EntryPoint

/** Binds the ad detail banner; [onBannerClick] is called with the entry point of a click. */
class BannerBinder(val onBannerClick: (EntryPoint) -> Unit)
