package media

/** The media screen that hosts the gallery grid and its tab bar of image labels. */
typealias MediaFragmentView = ad.media.MediaFragment
