package app.tabs

/**
 * Creates the tabs screen for the saved items host, with [args] under the key its view model's
 * builder and the fragment read them from.
 */
fun TabsFragment.Companion.newInstance(args: TabsArgs): TabsFragment =
    TabsFragment().apply { arguments = androidx.core.os.bundleOf("key_tabs_args" to args) }
