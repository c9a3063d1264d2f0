package homesections

/** A section of the home screen; same as [it.mivenia.android.flags.HomeSection]. */
typealias HomeSection = it.mivenia.android.flags.HomeSection
