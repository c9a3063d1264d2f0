package bindings

/**
 * A view binding; same as [binding.ArgumentBundle].
 */
interface ArgumentBundle : binding.ArgumentBundle
