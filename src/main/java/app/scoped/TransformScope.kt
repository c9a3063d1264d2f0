package app.scoped

/** The scope a scoped transform runs in, handed to each call. */
interface TransformScope
