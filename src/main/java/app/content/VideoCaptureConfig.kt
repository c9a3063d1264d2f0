package app.content

/** The video capture settings (file prefix VID, suffix .mp4); the [VideoFileType] singleton. */
@JvmField
val VideoCaptureConfig: VideoFileType = VideoFileType.INSTANCE
