package app.tabs

/**
 * What the tabs screen state is built from: the [extra] the screen was opened with and the
 * factory of its tabs ([analytics]).
 */
interface TabsStateHolder {
    val extra: Extra
    val analytics: TabsFactory
}
