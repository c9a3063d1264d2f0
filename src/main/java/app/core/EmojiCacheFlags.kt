package app.core

import app.emoji.EmojiMetadata

/**
 * The cached flags of an emoji, laid out as the rasterizer keeps them: bits 0-1 hold whether
 * the system font has a glyph for it (0 unknown, 1 absent, 2 present), bit 2 (4) that the
 * system should draw it rather than the emoji font.
 */
internal val EmojiMetadata.cacheFlags: Int
    get() = hasGlyph or (if (isPreferredSystemRender) 4 else 0)
