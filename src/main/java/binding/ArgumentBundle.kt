package binding

import androidx.viewbinding.ViewBinding

/**
 * A view binding that a screen inflates for its content view.
 */
interface ArgumentBundle : ViewBinding
