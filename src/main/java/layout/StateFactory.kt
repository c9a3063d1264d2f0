package layout

/** Builds the remembered measure policies of layouts; the same as [ColumnPolicies]. */
typealias StateFactory = ColumnPolicies
