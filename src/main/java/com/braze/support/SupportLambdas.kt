package com.braze.support

import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.net.URL

// The log messages that the Braze SDK's image, intent and web content helpers (BrazeImageUtils,
// IntentUtils, WebContentUtils) build lazily, under the short names the app's code calls them by
// (the SDK keeps its own copies private).

/** The message logged when a local image's bounds were read before decoding it. */
fun b(uri: Uri, options: BitmapFactory.Options): String =
    "Local bitmap $uri measured ${options.outWidth}x${options.outHeight} (${options.outMimeType})"

/** The message logged when a remote image's bounds were read before downloading it in full. */
fun t(url: URL, options: BitmapFactory.Options): String =
    "Remote bitmap $url measured ${options.outWidth}x${options.outHeight} (${options.outMimeType})"

/** The message logged when an image could not be loaded from [source]. */
fun j(source: String, exception: Exception): String =
    "Exception occurred when attempting to retrieve bitmap from $source: ${exception.message}"

/** The message logged when [intent] is sent to the component [componentName]. */
fun b(componentName: ComponentName, intent: Intent): String =
    "Sending intent $intent to component ${componentName.flattenToShortString()}"

/** The message logged when the web content at [remoteUrl] was unpacked into [directory]. */
fun j(directory: File, remoteUrl: String): String =
    "Unpacked web content from $remoteUrl into ${directory.absolutePath}"
