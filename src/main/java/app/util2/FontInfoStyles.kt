package app.util2

import fonts.FontInfo

/** Whether the font is italic, as the font matching reads it. */
val FontInfo.italic: Boolean
    get() = isItalic
