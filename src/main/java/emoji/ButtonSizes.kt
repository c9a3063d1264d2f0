package emoji

import androidx.emoji2.text.EmojiCompat

/** The EmojiCompat configuration that loads its emoji metadata with [loader]. */
class ButtonSizes(loader: EmojiCompat.MetadataRepoLoader) : EmojiCompat.Config(loader)
