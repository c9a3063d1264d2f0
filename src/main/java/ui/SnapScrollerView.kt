package ui

/** The smooth scroller that snaps its target to the start (type 0, 1, 3) or centre (type 2). */
typealias SnapScrollerView = app.callbacks.SnapScroller
