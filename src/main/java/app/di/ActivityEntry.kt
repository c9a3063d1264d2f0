package app.di

/** The factory entry handed to the creation callback of a activity's view model, reaching the [component] it is built from. */
class ActivityEntry(@JvmField val component: EntryComponent)
