package animation

import android.view.View

/**
 * Fades the view in from transparent, over the platform's short animation time.
 */
fun View.animateIn() {
    alpha = 0f
    animate()
        .alpha(1f)
        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        .start()
}

/**
 * Grows the badge in from nothing to its full size, over the platform's medium animation time.
 */
fun View.animateBadge() {
    scaleX = 0f
    scaleY = 0f
    animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        .start()
}
