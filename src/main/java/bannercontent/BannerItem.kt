package bannercontent

/**
 * One item of a banner shown above a list.
 */
class BannerItem
