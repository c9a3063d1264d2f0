package io.sentry.config

import android.content.Context
import app.gallery.ImageLoader
import coil.Coil

/**
 * The app's synchronous bitmap loader, over the app-wide image loader of this context.
 */
fun Context.imageLoader(): ImageLoader = ImageLoader(this, Coil.imageLoader(this))
