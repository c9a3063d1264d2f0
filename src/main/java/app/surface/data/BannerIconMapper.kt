package app.surface.data

import it.mivenia.android.ad.detail.domain.model.BannerData

/**
 * Maps the icon name a banner carries in the banner list response to the icon the banner view
 * draws. Names are matched without regard to case, with '-' or ' ' read as '_'; a missing or
 * unknown name gives the placeholder icon.
 */
object BannerIconMapper {

    fun map(icon: String?): BannerData.BannerIcon {
        if (icon.isNullOrBlank()) return BannerData.BannerIcon.PLACEHOLDER
        val name = icon.trim().uppercase().replace('-', '_').replace(' ', '_')
        return BannerData.BannerIcon.entries.firstOrNull { it.name == name }
            ?: BannerData.BannerIcon.PLACEHOLDER
    }
}
