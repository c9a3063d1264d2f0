package androidx.compose.animation

/**
 * The transform [this] with [sizeTransform] as the way the container's size animates between the
 * two contents; the same as AnimatedContentTransitionScope's `using`, callable outside that scope.
 */
infix fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform =
    ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex, sizeTransform)
