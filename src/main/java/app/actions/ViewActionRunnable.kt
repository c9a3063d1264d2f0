package app.actions

/**
 * The view action run after a list update, under the name the ads list collector imports; the
 * class itself is [app.ui.views.ViewActionRunnable].
 */
typealias ViewActionRunnable = app.ui.views.ViewActionRunnable
