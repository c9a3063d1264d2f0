package shortcuts

/** A shortcut of the home page's shortcuts grid, as a tap on it reports it. */
typealias ShortcutInfo = search4.Shortcut2
