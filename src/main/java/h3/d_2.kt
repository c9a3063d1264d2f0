package h3

/**
 * A renamed library type that its only user (app.advertiser.MappingFunction, branch 9) merely casts
 * to and hands back; nothing else names it, so it is written plainly as an open value type.
 */
open class d_2
