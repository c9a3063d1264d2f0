package app.lifecycle4

/**
 * Glide's invisible fragment that ties image requests to the lifecycle of the screen it is added
 * to, under the name the request tree node names it by.
 */
typealias FragmentHost = com.bumptech.glide.manager.SupportRequestManagerFragment
