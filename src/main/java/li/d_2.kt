package li

/**
 * A renamed library entry holding a qualified name in [a]; app.advertiser.MappingFunction (branch 19)
 * keeps the entries whose name lies in the app's own package (starts with "it.mivenia.android").
 */
open class d_2(@JvmField val a: String)
