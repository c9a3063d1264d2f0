package app.capture

/** Capturing a video, [app.content.VideoFileType]. */
typealias VideoCaptureMode = app.content.VideoFileType
