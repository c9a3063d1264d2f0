package qh

/**
 * A renamed library value that app.advertiser.MappingFunction (branch 27) creates, without arguments,
 * once a c7.g_2 answer arrives; nothing else names it, so it is written plainly.
 */
open class b_2
