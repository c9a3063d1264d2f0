package app.plugins

/**
 * Marks an object that plugins hand their results to; the object itself declares what it takes.
 */
interface Consumer
