package app.collections

/**
 * The geo-database DAO that FensaLio hands out as getLocationLinkDao, under the name the
 * collection callables read it by; its queries run on its database.
 */
typealias PageDao = favoritestore.PageDao
