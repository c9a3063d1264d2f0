package app.content

import app.analytics.event.AdIdRange

/** The mime type asked for when the user picks an image from the gallery: any image. */
@JvmField
val ImagePickType: AdIdRange = ImageMimeType.INSTANCE

/** The images offered when picking an image: every image. */
@JvmField
val ImagePickFilter: AdIdRange = ImageMimeType.INSTANCE

/** The mime type asked for when the user picks a document: any application file. */
@JvmField
val DocumentPickType: AdIdRange = ApplicationMimeType.INSTANCE

/** The documents offered when picking a document: PDF files only. */
@JvmField
val DocumentPickFilter: AdIdRange = ApplicationMimeType("application/pdf")
