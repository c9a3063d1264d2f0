package images

/**
 * The app's image loader on its context ([app.gallery.ImageLoader]), under the name the
 * application component builds it with: the component hands the same instance to the user manager.
 */
typealias ImageRepository = app.gallery.ImageLoader
