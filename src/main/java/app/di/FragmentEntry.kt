package app.di

/** The factory entry handed to the creation callback of a fragment's view model, reaching the [component] it is built from. */
class FragmentEntry(@JvmField val component: EntryComponent)
