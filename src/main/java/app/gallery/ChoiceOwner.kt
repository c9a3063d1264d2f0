package app.gallery

/** Told which gallery page is shown, [imagegallery.GalleryPageChangeListener]. */
typealias ChoiceOwner = imagegallery.GalleryPageChangeListener
