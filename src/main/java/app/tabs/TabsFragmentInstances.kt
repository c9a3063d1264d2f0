package app.tabs

/**
 * Creates the tabs screen for the saved items host. The fragment reads only the entry point from
 * its arguments; the tabs themselves come from its view model, so [args]'s tab list is not stored.
 */
fun TabsFragment.Companion.newInstance(args: TabsArgs): TabsFragment =
    TabsFragment().apply { arguments = TabsFragment.args(args.entryPoint) }
