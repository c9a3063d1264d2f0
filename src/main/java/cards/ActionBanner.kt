package cards

/** A banner the user can tap; [onBannerClick] runs on each tap. */
open class ActionBanner(val onBannerClick: () -> Unit)
