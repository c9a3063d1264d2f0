package viewaccess

/** An accessibility action run on a view; the same as [app.view.ViewCommand]. */
typealias ViewCommand = app.view.ViewCommand
