package f5

/** Told when the screen an image load belongs to starts, stops or is destroyed. */
typealias e_2 = com.bumptech.glide.manager.LifecycleListener
