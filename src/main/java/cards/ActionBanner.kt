package cards

/** A banner the user can tap; [onBannerClick] runs on each tap. */
interface ActionBanner {
    val onBannerClick: () -> Unit
}
