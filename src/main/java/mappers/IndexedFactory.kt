package mappers

/** Builds one item per index for a paged screen; [kind] selects which screen's items (9: the tab pages). */
class IndexedFactory(@JvmField val kind: Int)
