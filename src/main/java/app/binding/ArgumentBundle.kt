package app.binding

import androidx.viewbinding.ViewBinding

/** A view binding, under the name the fragment binding callbacks take. */
typealias ArgumentBundle = ViewBinding
