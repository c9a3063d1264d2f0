package app.typography

/**
 * The content colour the theme gives the text and icons below it, as the composer-level code
 * reads it: [color] is a packed Compose colour value (unspecified: the content's own colour).
 */
class TypographyStyle(val color: Long)
