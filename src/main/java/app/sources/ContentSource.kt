package app.sources

/** A source of the remote content (texts and settings) that a screen reads. */
interface ContentSource
