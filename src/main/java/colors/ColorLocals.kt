package colors

/**
 * The composition local of the theme colors; same as [Yh.ColorLocals].
 */
typealias ColorLocals = Yh.ColorLocals
