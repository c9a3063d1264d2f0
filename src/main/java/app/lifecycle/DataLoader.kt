package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Loads a screen's data while the screen's view is alive: the messaging screen adds it as an
 * observer of its view's lifecycle.
 */
interface DataLoader : DefaultLifecycleObserver
