package app.bundle

import androidx.viewbinding.ViewBinding

/** The view binding handed to a binding's destroy callback. */
typealias ArgumentBundle = ViewBinding
